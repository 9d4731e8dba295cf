/*
 * Wraps four callback-based Retrofit calls from the service as RxJava Observables, each of which
 * emits a single parsed body and completes, or errors. Every method builds its call inside
 * Observable.create, so no request is enqueued until something subscribes, and each new
 * subscription enqueues its own request. Success needs both isSuccessful and an exact 200 status,
 * so other 2xx codes such as 201 or 204 take the error path. Every emitter call is guarded by
 * isDisposed, so a result that arrives after the subscriber has gone is dropped rather than
 * delivered.
 */
package com.welsarix.bts.data.remote.menu

import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MenuSource {
    /**
     * Created once for each MenuSource and shared by all four methods.
     */
    private val service = MenuService.create()

    fun getFollowUs(): Observable<FollowUsResponse> {
        // enqueue runs the request asynchronously and calls back later, so the Observable finishes
        // from that callback rather than from the subscribing thread.
        return Observable.create { emitter ->
            service.getFollowUs().enqueue(object : Callback<FollowUsResponse> {
                override fun onFailure(call: Call<FollowUsResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<FollowUsResponse>,
                    response: Response<FollowUsResponse>
                ) {
                    // A 201 passes isSuccessful but fails the code check, so it is reported as an
                    // error that carries the HTTP reason phrase.
                    if (response.isSuccessful && response.code() == 200) {
                        if (!emitter.isDisposed) {
                            // onNext followed by onComplete makes this a one-shot stream with
                            // exactly one value per subscription.
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        // The error text is the HTTP status message, for example "Not Found" for a
                        // 404.
                        if (!emitter.isDisposed) emitter.onError(Throwable(response.message()))
                    }
                }
            })
        }
    }

    fun sendFeedbackMessage(token: String, request: String): Observable<FeedbackMessageResponse> {
        return Observable.create { emitter ->
            val mediaType = "application/json".toMediaTypeOrNull()
            val requestBody = RequestBody.create(mediaType, request)
            // The token is passed to the service call unchanged, alongside the built body.
            service.sendFeedbackMessage(token, requestBody).enqueue(object : Callback<FeedbackMessageResponse> {
                override fun onFailure(call: Call<FeedbackMessageResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<FeedbackMessageResponse>,
                    response: Response<FeedbackMessageResponse>
                ) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!emitter.isDisposed) {
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        if (!emitter.isDisposed) emitter.onError(Throwable(response.message()))
                    }
                }
            })
        }
    }

    fun getPolicy(): Observable<PolicyResponse> {
        return Observable.create { emitter ->
            service.getPolicy().enqueue(object : Callback<PolicyResponse> {
                override fun onFailure(call: Call<PolicyResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<PolicyResponse>,
                    response: Response<PolicyResponse>
                ) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!emitter.isDisposed) {
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        // Unlike getFollowUs and sendFeedbackMessage, a non-200 reply here yields
                        // a fixed message, so callers cannot see the status text.
                        if (!emitter.isDisposed) emitter.onError(Throwable("Something wrong"))
                    }
                }
            })
        }
    }

    fun getTerms(): Observable<TermsOfServiceResponse> {
        return Observable.create { emitter ->
            service.getTerms().enqueue(object : Callback<TermsOfServiceResponse> {
                override fun onFailure(call: Call<TermsOfServiceResponse>, t: Throwable) {
                    if (!emitter.isDisposed) emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<TermsOfServiceResponse>,
                    response: Response<TermsOfServiceResponse>
                ) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!emitter.isDisposed) {
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        // Uses the same fixed error message as getPolicy.
                        if (!emitter.isDisposed) emitter.onError(Throwable("Something wrong"))
                    }
                }
            })
        }
    }
}
