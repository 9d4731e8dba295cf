/*
 * Turns the callback-based Retrofit call into an RxJava Observable that either emits one
 * MapNetworkResponse and completes, or signals an error. Each subscription enqueues a new request
 * to api/get_peta_jaringan/ followed by the upper-cased city name, so "north" becomes
 * api/get_peta_jaringan/NORTH.
 */
package com.welsarix.bts.data.remote.mapnetwork

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapNetworkSource {

    private val service = MapNetworkService.create()

    fun getMapNetwork(city_name: String): Observable<MapNetworkResponse> {
        return Observable.create { emitter ->
            service.getMapNetwork("api/get_peta_jaringan/${city_name.uppercase()}").enqueue(object : Callback<MapNetworkResponse> {
                override fun onResponse(
                    call: Call<MapNetworkResponse>,
                    response: Response<MapNetworkResponse>
                ) {
                    // Only status 200 counts as success. Any other code, including another 2xx,
                    // becomes an error that carries the HTTP status message.
                    if (response.isSuccessful && response.code() == 200) {
                        // The request keeps running after disposal, so this check stops events
                        // from reaching a subscriber that has already gone.
                        if (!emitter.isDisposed) {
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else
                        if (!emitter.isDisposed) emitter.onError(Throwable(response.message()))
                }

                override fun onFailure(call: Call<MapNetworkResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }
            })
        }
    }
}
