/*
 * Turns the callback-style Retrofit call into an Observable that either emits one
 * CheckPointResponse and completes, or signals an error. The request string is sent unchanged as a
 * JSON body, so callers must pass text that is already JSON, such as CheckpointRequest.toString().
 */
package com.welsarix.bts.data.remote.checkpoint

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckPointSource {
    private val service = CheckPointService.create()
    fun getCheckPoint(request: String): Observable<CheckPointResponse> {
        // Observable.create runs this block on each subscription, so each subscriber sends its own
        // HTTP request.
        return Observable.create { emitter ->
            val requestBody = RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                request
            )
            service.getCheckPoint(requestBody).enqueue(object : Callback<CheckPointResponse> {
                override fun onFailure(call: Call<CheckPointResponse>, t: Throwable) {
                    emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<CheckPointResponse>,
                    response: Response<CheckPointResponse>
                ) {
                    // Only status 200 counts as success. Any other status becomes an error whose
                    // message is the error body text, if there is one.
                    if (response.isSuccessful && response.code() == 200) {
                        if (!emitter.isDisposed) {
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        emitter.onError(Throwable(response.errorBody()?.string()))
                    }
                }
            })
        }
    }
}
