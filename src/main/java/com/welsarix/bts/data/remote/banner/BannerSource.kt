/*
 * Wraps the asynchronous Retrofit banner call in an RxJava Observable that either emits one parsed
 * response and completes, or signals an error. The auth token is read from shared preferences
 * once, when the source is built, so a later token change needs a new instance.
 */
package com.welsarix.bts.data.remote.banner

import com.welsarix.bts.data.local.sharedpreferences.getPrefs

import io.reactivex.Observable

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BannerSource (){

    private val service : BannerService = BannerService.create()
    private val token = getPrefs().getString("token", "")

    fun getBanners() : Observable<BannerResponse>{
        return Observable.create{ emitter ->
            service.getBanners(token!!).enqueue(object : Callback<BannerResponse>{
                override fun onFailure(call: Call<BannerResponse>, t: Throwable) {
                    emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<BannerResponse>,
                    response: Response<BannerResponse>
                ) {
                    try {

                        // Only a 200 counts as success; a 204, for example, goes to the error
                        // branch, where errorBody() is null for a successful response, so the
                        // Throwable carries no message.
                        if (response.isSuccessful && response.code() == 200) {
                            if (!emitter.isDisposed) {
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            val error = Throwable(response.errorBody()?.string())
                            emitter.onError(error)
                        }
                    } catch (e: JSONException) {
                        val error = Throwable(e.message)
                        emitter.onError(error)
                    }
                }

            })
        }
    }
}
