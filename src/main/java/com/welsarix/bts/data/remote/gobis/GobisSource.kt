/*
 * Wraps each Retrofit call in an Observable that enqueues the request when subscribed, emits the
 * response list once and completes. Unsuccessful or non-200 responses and network failures reach
 * subscribers as onError instead.
 */
package com.welsarix.bts.data.remote.gobis

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GobisSource {
    /**
     * One service is created per source and is reused by both request methods.
     */
    private val service = GobisService.create()

    fun getStopsGobis(id: String): Observable<List<StopsGobisItem>> {
        return Observable.create{emitter ->
            service.getStopsGobis("/gbapi/gobis/api/haltelist/$id/API_KEY_PLACEHOLDER")
                .enqueue(object : Callback<List<StopsGobisItem>> {
                    override fun onResponse(call: Call<List<StopsGobisItem>>, response: Response<List<StopsGobisItem>>) {
                        // isSuccessful already covers 2xx, so the extra check sends 201 or 204
                        // into the error branch too.
                        if (response.isSuccessful && response.code() == 200) {
                            // Once the subscriber has disposed, nothing is emitted, so late
                            // responses are dropped.
                            if(!emitter.isDisposed) {
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            // Only this fixed message reaches subscribers; the HTTP code and error
                            // body are not passed on.
                            emitter.onError(Throwable("failed make request !"))
                        }
                    }

                    override fun onFailure(call: Call<List<StopsGobisItem>>, t: Throwable) {
                        emitter.onError(t)
                    }
                })
        }
    }

    /**
     * Has the same shape as getStopsGobis, but here the disposed check guards the error branch
     * rather than the success branch.
     */
    fun getBusTrackList(id: String): Observable<List<GobisBusItem>> {
        return Observable.create{emitter ->
            service.getBusTrackList("/gbapi/gobis/api/bustracklist/$id/API_KEY_PLACEHOLDER")
                .enqueue(object : Callback<List<GobisBusItem>>{
                    override fun onResponse(call: Call<List<GobisBusItem>>, response: Response<List<GobisBusItem>>) {
                        if(response.isSuccessful && response.code() == 200) {
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        } else {
                            if(!emitter.isDisposed) {
                                emitter.onError(Throwable("Failed make request"))
                            }
                        }
                    }

                    // Timeouts and connection errors arrive here and are forwarded unchanged.
                    override fun onFailure(call: Call<List<GobisBusItem>>, t: Throwable) {
                        emitter.onError(t)
                    }
                })
        }
    }
}
