/*
 * Turns each callback-based Retrofit call into an RxJava Observable that either emits one response
 * and completes, or fails. The create lambda runs once per subscription, so each subscriber
 * enqueues its own HTTP request on the shared PointService, and results arrive on OkHttp's
 * callback thread. Transport failures and non-2xx replies end in onError. Except in myPoint, a
 * false status field in the body also ends in onError.
 */
package com.welsarix.bts.data.remote.point

import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PointSource {

    /**
     * Built once per PointSource, so all four methods share one OkHttp client and its connection
     * pool.
     */
    private var service: PointService = PointService.create()

    fun registerPoint(token: String, userId: String) : Observable<PointRegisterResponse> = Observable.create{ emitter ->
            service.registerPoint(token, userId).enqueue(object : Callback<PointRegisterResponse> {
                override fun onFailure(call: Call<PointRegisterResponse>, t: Throwable) {
                    emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<PointRegisterResponse>,
                    response: Response<PointRegisterResponse>
                ) {
                    // isSuccessful covers any 2xx code, and the inner check narrows that to 200.
                    // For example, a 401 fails the first check and reaches the else branch, which
                    // uses the HTTP reason phrase as the error message.
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            // Skips emitting once the subscriber has disposed, since nothing is
                            // listening any more.
                            if (!emitter.isDisposed) {
                                // Requires a body with a non-null status. True delivers the body
                                // and then completes; false turns the server's message into the
                                // error.
                                if (response.body()?.status!!) {
                                    emitter.onNext(response.body()!!)
                                    emitter.onComplete()
                                } else {
                                    emitter.onError(Throwable(response.body()?.message))
                                }
                            }
                        }
                    } else if (!emitter.isDisposed) {
                        emitter.onError(Throwable(response.message()))
                    }
                }
            })
        }

    /**
     * The user id goes into the URL path rather than a form field, and PointService posts to that
     * path with the token header.
     */
    fun myPoint(token: String, userId: String): Observable<PointDetailResponse> = Observable.create{ emitter ->

        service.myPoint("/api/point/detail/$userId", token)
            .enqueue(object : Callback<PointDetailResponse> {
                override fun onFailure(call: Call<PointDetailResponse>, t: Throwable) {
                    emitter.onError(t)
                }

                override fun onResponse(
                    call: Call<PointDetailResponse>,
                    response: Response<PointDetailResponse>
                ) {
                    // Here the 200 check comes first, so any other code, including other 2xx codes
                    // such as 204, goes straight to onError. The body's status is never inspected.
                    if (response.code() == 200) {
                        if (response.isSuccessful) {
                            if (!emitter.isDisposed) {
                                // A 200 reply must carry a body, and it is emitted as is.
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        }
                    } else if (!emitter.isDisposed) {
                        emitter.onError(Throwable(response.message()))
                    }
                }

            })
    }

    /**
     * Needs no token, and its results are handled the same way as in registerPoint.
     */
    fun getPointProgram(): Observable<PointProgramResponse> = Observable.create{ emitter ->
        service.getPointProgram().enqueue(object : Callback<PointProgramResponse>{

            override fun onFailure(call: Call<PointProgramResponse>, t: Throwable) {
                emitter.onError(t)
            }

            override fun onResponse(
                call: Call<PointProgramResponse>,
                response: Response<PointProgramResponse>
            ) {
                if (response.isSuccessful){
                    if (response.code() == 200 ){
                        if (!emitter.isDisposed){

                            if (response.body()?.status!!){
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }else{
                                emitter.onError(Throwable(response.body()?.message))
                            }
                        }
                    }
                } else if (!emitter.isDisposed) {
                    emitter.onError(Throwable(response.message()))
                }
            }

        })

    }

    /**
     * Sends only the token. Success still depends on the body's status being true, and failures
     * carry either the server message or the HTTP reason phrase.
     */
    fun pointLevels(token: String): Observable<PointLevelResponse> = Observable.create { emitter ->
        service.getLevels(token).enqueue(object : Callback<PointLevelResponse>{
            override fun onFailure(call: Call<PointLevelResponse>, t: Throwable) {
                emitter.onError(t)
            }

            override fun onResponse(
                call: Call<PointLevelResponse>,
                response: Response<PointLevelResponse>
            ) {
                if (response.isSuccessful){
                    if (response.code() == 200 ){
                        if (!emitter.isDisposed){

                            if (response.body()?.status!!){
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }else{
                                emitter.onError(Throwable(response.body()?.message))
                            }
                        }
                    }
                } else if (!emitter.isDisposed) {
                    emitter.onError(Throwable(response.message()))
                }
            }
        })
    }

}
