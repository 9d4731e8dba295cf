/*
 * Wraps each NewsService call in an RxJava Observable that emits one response and then completes,
 * or fails with onError. The call is enqueued only when something subscribes, so each subscriber
 * starts its own HTTP request, and Retrofit's callback then drives the emitter. Network failures
 * and non-200 statuses become onError. For details, a response whose success flag is not true also
 * becomes onError.
 */
package com.welsarix.bts.data.remote.news

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsSource {

	/**
	 * One service instance is built per NewsSource and shared by both methods.
	 */
	private val service = NewsService.create()

    fun getNews(): Observable<NewsResponse> {
        return Observable.create(ObservableOnSubscribe<NewsResponse> { emitter ->
            val call = service.getNews()
            call.enqueue(object : Callback<NewsResponse> {
                override fun onFailure(call: Call<NewsResponse>, t: Throwable) {
                    emitter.onError(t)
                }

                override fun onResponse(call: Call<NewsResponse>, response: Response<NewsResponse>) {
                    when {
                        response.isSuccessful && response.code() == 200 -> {
                            // If the subscriber disposed before the response arrived, nothing is
                            // emitted.
                            if (!emitter.isDisposed) {
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        }
                        else -> emitter.onError(Throwable(response.errorBody()?.string()))
                    }
                }
            })
        })
    }

    fun getDetailNews(id: String): Observable<DetailNewsResponse> {
        return Observable.create(ObservableOnSubscribe<DetailNewsResponse> { emitter ->
            val call = service.getDetailNews(id)
            call.enqueue(object : Callback<DetailNewsResponse> {
                override fun onFailure(call: Call<DetailNewsResponse>, t: Throwable) {
                    emitter.onError(t)
                }

                override fun onResponse(call: Call<DetailNewsResponse>, response: Response<DetailNewsResponse>) {
                    when {
                        response.isSuccessful && response.code() == 200 -> {
                            if (!emitter.isDisposed) {
                                // A null body, or a success flag that is false or null, is treated
                                // as a failure.
                                if (response.body()?.success == true) {
                                    emitter.onNext(response.body()!!)
                                    emitter.onComplete()
                                } else {
                                    // The message comes from the HTTP status line, not from the
                                    // body.
                                    emitter.onError(Throwable(response.message()))
                                }
                            }
                        }
                        else -> emitter.onError(Throwable(response.errorBody()?.string()))
                    }
                }
            })
        })
    }
}
