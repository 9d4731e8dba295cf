/*
 * Wraps the callback-based Retrofit call in an RxJava Observable. Each subscription runs the
 * create block again, so each subscriber enqueues its own HTTP request. A 200 reply emits one body
 * and then completes. A failed request or any other status ends the stream with an error.
 */
package com.welsarix.bts.data.remote.settings

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DtrSource() {

    /**
     * One service instance is built when DtrSource is constructed and then reused for every call.
     */
    private val serviceDtr: DtrAllService =
        DtrAllService.create()

    fun getDtrAll(vehicle_reg_no: String,name:String): Observable<DtrAllResponse> {
        return Observable.create<DtrAllResponse>{ emitter ->
            serviceDtr.getDtr(
                vehicle_reg_no,name
            ).enqueue(object : Callback<DtrAllResponse> {
                override fun onFailure(call: Call<DtrAllResponse>, t: Throwable) {
                    // The emitter is checked first so that no error is signalled after the
                    // subscriber has disposed.
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<DtrAllResponse>,
                    response: Response<DtrAllResponse>
                ) {
                    // Only code 200 is treated as success, so other 2xx replies such as 204 take
                    // the error branch.
                    if (response.isSuccessful&&response.code()==200) {
                        if (!emitter.isDisposed) {
                            // The !! throws if a 200 reply has a null body.
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        // Reading the error body can throw, and in that case the exception's
                        // message is emitted instead.
                        try {
                            emitter.onError(Throwable(response.errorBody()?.string()))
                        }catch ( errorr:Exception){
                            emitter.onError(Throwable(errorr.message))
                        }
                    }
                }
            })
        }
    }
}
