/*
 * Wraps the wallet activation and wallet detail calls as RxJava Observables: each method enqueues
 * a call on the shared service and forwards the callback to the emitter. A success is a status 200
 * whose body has success set to true; it emits that body once and then completes. Any other reply,
 * an exception while reading it, or a transport failure ends the stream with an error.
 */
package com.welsarix.bts.data.remote.wallet.kaspro

import com.google.gson.Gson
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KasproSource{

    /**
     * Created once per source and shared by both methods; each subscription enqueues a new call on
     * it.
     */
    private val service = KasproService.create()

    fun activate(token: String, request: String): Observable<ActivateKasproResponse> {
        return Observable.create{ emitter ->
            val payloads = request.toRequestBody("application/json".toMediaTypeOrNull())
            service.activate(token, payloads).enqueue(object : Callback<ActivateKasproResponse> {
                override fun onResponse(call: Call<ActivateKasproResponse>, response: Response<ActivateKasproResponse>) {
                    try {
                        // A null body makes the !! throw, and the catch below turns that into an
                        // error carrying the exception's message.
                        if(response.code() == 200 && response.body()?.success!!){
                            // When the subscriber has already disposed, nothing is emitted.
                            if(!emitter.isDisposed){
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        }else emitter.onError(Throwable(response.body()?.message))

                    }catch (e: Exception){
                        emitter.onError(Throwable(e.message))
                    }
                }

                override fun onFailure(call: Call<ActivateKasproResponse>, t: Throwable) {
                     // Network and conversion failures pass the original throwable through
                     // unchanged.
                     emitter.onError(t)
                }
            })
        }
    }

    fun detail(token:String):Observable<DetailKasproResponse> {
        return Observable.create { emitter ->
            service.detail(token).enqueue(object : Callback<DetailKasproResponse> {
                override fun onResponse(call: Call<DetailKasproResponse>, response: Response<DetailKasproResponse>) {
                    try {
                        if(response.code() == 200 && response.body()?.success!!){
                            if(!emitter.isDisposed){
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        }else {
                            // A 200 reply with success false carries its message in the normal
                            // body; other replies read the message from the error body.
                            val text = response.body() ?: Gson().fromJson(
                                response.errorBody()?.string(),
                                DetailKasproResponse::class.java
                            )
                            // A missing or unparsable error body leads to an exception, which the
                            // catch reports in place of the server message.
                            emitter.onError(Throwable(text.message))
                        }
                    }catch (e: Exception){
                        emitter.onError(Throwable(e.message))
                    }
                }

                override fun onFailure(call: Call<DetailKasproResponse>, t: Throwable) {
                    emitter.onError(t)
                }
            })
        }
    }
}
