/*
 * Wraps the callback-based Retrofit call in an RxJava Observable that emits one SelectCityResponse
 * and completes, or signals an error.
 */
package com.welsarix.bts.data.remote.city

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CitySource {

    private val service = CityService.create()
    fun getCity(): Observable<SelectCityResponse>{
        // The request is enqueued only when a subscriber arrives, so each subscription makes its
        // own HTTP call.
        return Observable.create {
            service.getCity().enqueue(object : Callback<SelectCityResponse>{
                override fun onFailure(call: Call<SelectCityResponse>, t: Throwable) {
                    it.onError(t)
                }

                override fun onResponse(call: Call<SelectCityResponse>, response: Response<SelectCityResponse>) {
                    // Any status other than 200, including other 2xx codes, becomes an error with
                    // a fixed message.
                    if (response.isSuccessful && response.code()==200){
                        if (!it.isDisposed) {
                            it.onNext(response.body()!!)
                            it.onComplete()
                        }
                    }else{
                        it.onError(Throwable("Something wrong when get city"))
                    }
                }

            })
        }
    }
}
