/*
 * Turns each asynchronous FinPayService call into an RxJava Observable that emits the single
 * response body and completes, or fails through onError. Every method follows one path:
 * subscribing runs the create lambda, which enqueues the Retrofit call. onFailure forwards the
 * transport error, and onResponse accepts only HTTP 200; any other code fails with the error
 * body's text as the message. register and profile also read the body's status flag, but register
 * turns a false status into an error while profile emits it as an ordinary item. All methods share
 * the one service held by the instance.
 */
package com.welsarix.bts.data.remote.wallet

import com.welsarix.bts.data.remote.wallet.payment.PaymentResponse
import com.google.gson.Gson
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FinPaySource {
    /**
     * Built once per FinPaySource and reused by every method, so all calls go through the same
     * service object.
     */
    private val service = FinPayService.create()

    /**
     * Observable.create is cold: each subscription runs this lambda again and sends a new request,
     * so subscribing twice queries the balance twice.
     */
    fun getBalance(token: String, phone_number: String): Observable<FinPayGetBalanceResponse> {
        return Observable.create { emitter ->
            service.getBalance(token, phone_number).enqueue(object : Callback<FinPayGetBalanceResponse> {
                override fun onFailure(call: Call<FinPayGetBalanceResponse>, t: Throwable) {
                    // In RxJava 2, an error pushed into a disposed emitter goes to the global
                    // RxJavaPlugins error handler instead of being dropped, so each emission is
                    // guarded by this check.
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<FinPayGetBalanceResponse>,
                    response: Response<FinPayGetBalanceResponse>
                ) {
                    // isSuccessful accepts any 2xx code. The extra check narrows it to exactly
                    // 200, so a 201 or 204 is reported through onError.
                    if (response.isSuccessful && response.code() == 200) {
                        if (!emitter.isDisposed) {
                            // A successful call yields exactly one item followed by completion, so
                            // subscribers can treat the result as a single value.
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        // The error body's text becomes the Throwable message; when the response
                        // has no error body, the message is null.
                        if (!emitter.isDisposed) emitter.onError(Throwable(response.errorBody()?.string()))
                    }
                }
            })
        }
    }

    /**
     * Registers the phone number under the token; unlike getBalance, a 200 alone is not success
     * here.
     */
    fun register(token: String, phone_number: String): Observable<FinPayRegisterResponse> {
        return Observable.create { emitter ->
            service.register(token, phone_number).enqueue(object : Callback<FinPayRegisterResponse> {
                override fun onFailure(call: Call<FinPayRegisterResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<FinPayRegisterResponse>,
                    response: Response<FinPayRegisterResponse>
                ) {
                    if (response.isSuccessful && response.code() == 200) {
                        // Only a status of true counts as success; false fails the stream even
                        // though the HTTP call itself succeeded.
                        if (response.body()?.status!!) {
                            if (!emitter.isDisposed) {
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            // A 200 has no error body; the refusal's message is in the body.
                            if (!emitter.isDisposed) emitter.onError(Throwable(response.body()?.message))
                        }
                    } else {
                        if (!emitter.isDisposed) emitter.onError(Throwable(response.errorBody()?.string()))
                    }
                }
            })
        }
    }

    /**
     * Sends the OTP together with the customer name and status; the fields are passed through
     * unchanged, and the 200 body is emitted without checking any status flag.
     */
    fun confirmation(
        token: String,
        phone_number: String,
        cust_name: String,
        cust_status: String,
        otp: String
    ): Observable<FinPayConfirmationResponse> {
        return Observable.create { emitter ->
            service.confirmation(token, phone_number, cust_name, cust_status, otp)
                .enqueue(object : Callback<FinPayConfirmationResponse> {
                    override fun onFailure(call: Call<FinPayConfirmationResponse>, t: Throwable) {
                        if (!emitter.isDisposed) emitter.onError(t)
                    }

                    override fun onResponse(
                        call: Call<FinPayConfirmationResponse>,
                        response: Response<FinPayConfirmationResponse>
                    ) {
                        // A 200 with an unexpected payload still counts as success; the caller
                        // must interpret the body.
                        if (response.isSuccessful && response.code() == 200) {
                            if (!emitter.isDisposed) {
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            if (!emitter.isDisposed) emitter.onError(Throwable(response.errorBody()?.string()))
                        }
                    }
                })
        }
    }

    /**
     * Same flow as register up to the status check, but a false status is not treated as an error.
     */
    fun profile(token: String, phone_number: String): Observable<FinPayProfileResponse> {
        return Observable.create {emitter->
            service.profile(token, phone_number).enqueue(object : Callback<FinPayProfileResponse> {
                override fun onFailure(call: Call<FinPayProfileResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<FinPayProfileResponse>,
                    response: Response<FinPayProfileResponse>
                ) {
                    if(response.isSuccessful && response.code() == 200) {
                        if (response.body()?.status!!) {
                            if(!emitter.isDisposed) {
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        }else {
                            val errorMessage = response.body()!!
                                // The error object is delivered through onNext, not
                                // onError, so subscribers must check status on every item.
                                emitter.onNext(errorMessage)
                                // Both branches end the stream with one item and completion, so
                                // for a 200 response onError is never called; only a non-200 code
                                // or a transport failure reaches it.
                                emitter.onComplete()
                        }
                    }else {
                        if (!emitter.isDisposed) emitter.onError(Throwable(response.errorBody()?.string()))
                    }
                }
            })
        }
    }

    /**
     * Requests a top-up for the phone number; like getBalance, any 200 body is emitted as is,
     * whatever it contains.
     */
    fun topUp(token: String, phone_number: String): Observable<FinPayTopUpResponse> {
        return Observable.create {emitter ->
            service.topUp(token, phone_number).enqueue(object : Callback<FinPayTopUpResponse>{
                override fun onFailure(call: Call<FinPayTopUpResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<FinPayTopUpResponse>,
                    response: Response<FinPayTopUpResponse>
                ) {
                    if(response.isSuccessful && response.code() == 200) {
                        if (!emitter.isDisposed) {
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        if (!emitter.isDisposed) emitter.onError(Throwable(response.errorBody()?.string()))
                    }
                }
            })
        }
    }

    /**
     * Unpairs the phone number using the same 200-only rule as getBalance, with no check on the
     * body's contents.
     */
    fun unpair(token: String, phone_number: String): Observable<FinPayUnpairResponse> {
        return Observable.create { emitter ->
            service.unpair(token, phone_number).enqueue(object : Callback<FinPayUnpairResponse> {
                override fun onFailure(call: Call<FinPayUnpairResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<FinPayUnpairResponse>,
                    response: Response<FinPayUnpairResponse>
                ) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!emitter.isDisposed) {
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        if (!emitter.isDisposed) emitter.onError(Throwable(response.errorBody()?.string()))
                    }
                }
            })
        }
    }

    /**
     * Takes no token or phone number and passes none to the service; otherwise it follows the same
     * 200-only flow.
     */
    fun getPayments(): Observable<PaymentResponse> {
        return Observable.create { emitter ->
            service.getPayments().enqueue(object : Callback<PaymentResponse> {
                override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(call: Call<PaymentResponse>, response: Response<PaymentResponse>) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!emitter.isDisposed) {
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        if (!emitter.isDisposed) emitter.onError(Throwable(response.errorBody()?.string()))
                    }
                }
            })
        }
    }
}
