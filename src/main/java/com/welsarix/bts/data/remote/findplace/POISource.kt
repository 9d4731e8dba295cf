/*
 * Turns each callback-based Retrofit call into an Observable that either emits one response and
 * then completes, or emits an error. The request is built and enqueued only when the Observable is
 * subscribed, and each subscription builds a fresh JSON RequestBody from the given string. The
 * service is created once per POISource and shared by both methods.
 */
package com.welsarix.bts.data.remote.findplace

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class POISource {
    private val service = POIService.create()

    fun searchPlace(request: String): Observable<SearchPlaceResponse> {
        return Observable.create { emitter ->
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), request)
            service.searchPlace(body)
                .enqueue(object : Callback<SearchPlaceResponse> {
                    override fun onResponse(
                        call: Call<SearchPlaceResponse>,
                        response: Response<SearchPlaceResponse>
                    ) {
                        // Only status 200 is emitted; any other code, including other 2xx codes,
                        // is sent as an error.
                        if (response.code() == 200 && response.isSuccessful) {
                            // Nothing is emitted once the subscriber has disposed, so late
                            // responses are dropped.
                            if (!emitter.isDisposed) {
                                // body() is nullable, and the !! throws if a 200 response came
                                // with no body.
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            // The error body text becomes the Throwable message, which the view
                            // model passes on to onFailure.
                            if (!emitter.isDisposed) emitter.onError(Throwable(response.errorBody()?.string()))
                        }
                    }

                    // Network and conversion failures arrive here and are passed on unchanged.
                    override fun onFailure(call: Call<SearchPlaceResponse>, t: Throwable) {
                        if (!emitter.isDisposed) emitter.onError(t)
                    }
                })
        }
    }
    /**
     * Follows the same flow as searchPlace, but calls the route endpoint and emits
     * RoutePoiResponse.
     */
    fun getRoutePoi(request: String): Observable<RoutePoiResponse> {
        return Observable.create { emitter ->
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), request)
            service.getRoutePoi(body)
                .enqueue(object : Callback<RoutePoiResponse> {
                    override fun onResponse(
                        call: Call<RoutePoiResponse>,
                        response: Response<RoutePoiResponse>
                    ) {
                        if (response.code() == 200 && response.isSuccessful) {
                            if (!emitter.isDisposed) {
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            if (!emitter.isDisposed) emitter.onError(Throwable(response.errorBody()?.string()))
                        }
                    }

                    override fun onFailure(call: Call<RoutePoiResponse>, t: Throwable) {
                        if (!emitter.isDisposed) emitter.onError(t)
                    }
                })
        }
    }
}
