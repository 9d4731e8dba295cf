/*
 * Wraps each authentication HTTP call from AuthService in an RxJava Observable that emits the
 * parsed body once on a successful response and then completes, or signals one error. Each method
 * builds and enqueues its request inside Observable.create, so nothing is sent until subscription,
 * and Retrofit's asynchronous callback drives the emitter. Error responses have their error body
 * parsed with Gson so that its message field becomes the message of a plain Throwable, while
 * transport failures pass through unchanged. Every method shares the one service instance, and
 * only signIn cancels its call when the subscriber disposes.
 */
package com.welsarix.bts.data.remote.auth

import android.util.Log
import com.welsarix.bts.data.remote.auth.otp.GetOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.GetOTPResponse
import com.welsarix.bts.data.remote.auth.otp.RequestOTPResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPForgotPasswordErrorResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPResponse
import com.welsarix.bts.data.remote.auth.signin.SignInResponse
import com.welsarix.bts.data.remote.auth.signup.SignUpResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state besides the service, so one instance can serve any number of concurrent
 * subscriptions.
 */
class AuthSource {

    /**
     * Created once with the object and reused by every method below.
     */
    private val service = AuthService.create()

    /**
     * The request string is sent verbatim as the JSON body, so callers pass already serialized
     * JSON. Success needs both HTTP 200 and a body whose success flag is true.
     */
    fun signIn(request: String): Observable<SignInResponse> {
        return Observable.create { emitter ->
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), request)
            val signInCall = service.signIn(body)
            // Disposing the subscription cancels the in-flight call, which Retrofit then reports
            // through onFailure, where the isDisposed check keeps the error from reaching a
            // disposed emitter.
            emitter.setCancellable { signInCall.cancel() }
            signInCall.enqueue(object : Callback<SignInResponse> {
                override fun onResponse(
                    call: Call<SignInResponse>,
                    response: Response<SignInResponse>
                ) {
                    // A 200 whose success flag is false falls to the else branch, where the body
                    // is still present and its own message is used.
                    if (response.code() == 200 && response.body()?.success!!) {
                        Log.d("DEBUG", "response: ${response.body()?.toString()}")
                        if (!emitter.isDisposed) {
                            emitter.onNext(response.body()!!)
                            emitter.onComplete()
                        }
                    } else {
                        try {
                            // The elvis order matters: for a 200 with success false the decoded
                            // body is used, while for a non-2xx status body() is null and the
                            // error body is decoded instead. If the error body is also absent,
                            // Gson returns null for a null string and the Throwable carries a null
                            // message.
                            val responseBody = response.body() ?: Gson().fromJson(
                                response.errorBody()?.string(),
                                SignInResponse::class.java
                            )
                            emitter.onError(Throwable(responseBody?.message))
                        } catch (e: JSONException) {
                            emitter.onError(Throwable(e.message))
                        } catch (e: JsonParseException) {
                            emitter.onError(Throwable(e.message))
                        }

                    }
                }

                // Transport failures, such as no connection, a timeout or a cancelled call, reach
                // the subscriber, while it is still attached, as the original exception.
                override fun onFailure(call: Call<SignInResponse>, error: Throwable) {
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }

                }

            })
        }
    }

    /**
     * Only the status code decides success here; the body's fields are not checked and the call is
     * not cancelled on dispose.
     */
    fun signUp(request: String): Observable<SignUpResponse> {
        return Observable.create { emitter ->
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), request)
            service.signUp(body).enqueue(object : Callback<SignUpResponse> {
                override fun onResponse(
                    call: Call<SignUpResponse>,
                    response: Response<SignUpResponse>
                ) {
                    try {
                        if (response.code() == 200) {
                            Log.d("DEBUG", "response: ${response.body()}")
                            if (!emitter.isDisposed) {
                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            // The raw error body is searched case-insensitively for the duplicate
                            // email text, so a body containing "the EMAIL has already been taken."
                            // maps to the first fixed message and every other error maps to the
                            // second, whatever the server said.
                            val errorMsg: String =
                                if (response.errorBody()?.string()!!.contains(
                                        "The email has already been taken.",
                                        true
                                    )
                                ) {
                                    "Email Sudah Terdaftar !"
                                } else {
                                    "Gagal Mendaftar !"
                                }

                            emitter.onError(Throwable(errorMsg))
                        }
                    } catch (e: JSONException) {
                        emitter.onError(Throwable(e.message))

                    }
                }

                // Reports transport failures without the isDisposed guard used in signIn.
                override fun onFailure(call: Call<SignUpResponse>, error: Throwable) {
                    emitter.onError(error)

                }

            })
        }
    }

    /**
     * Sends the token as the authorization argument and no body; the result type doubles as the
     * error shape.
     */
    fun getOTP(
        token: String
    ): Observable<GetOTPResponse> {
        return Observable.create { emitter ->
            service.getOTP(authorization = token, ).enqueue(object : Callback<GetOTPResponse> {
                override fun onResponse(
                    call: Call<GetOTPResponse>,
                    response: Response<GetOTPResponse>
                ) {
                    try {
                        // isSuccessful covers any 2xx, so the extra check narrows success to
                        // exactly 200; for example a 204 is treated as an error and its error body
                        // is decoded.
                        if (response.isSuccessful && response.code() == 200) {
                            if (!emitter.isDisposed) {

                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            val errorBody =
                                response.errorBody()?.string() // Ambil string JSON dari error body
                            val gson = Gson()
                            // The error body is decoded into the same type as a success so its
                            // message field can be read; an error body that is valid JSON but
                            // lacks that field yields a null message.
                            val error = gson.fromJson(errorBody, GetOTPResponse::class.java)
                            emitter.onError(Throwable(error.message))

                        }
                    } catch (e: JSONException) {
                        emitter.onError(Throwable(e.message))
                    } catch (e: JsonParseException) {
                        emitter.onError(Throwable(e.message))
                    }
                }

                override fun onFailure(call: Call<GetOTPResponse>, error: Throwable) {
                    emitter.onError(error)
                }

            })
        }
    }

    /**
     * Passes the token positionally; like getOTP it sends no body and uses the success type to
     * decode errors.
     */
    fun requestOTP(token: String): Observable<RequestOTPResponse> {
        return Observable.create { emitter ->
            service.requestOTP(token).enqueue(object : Callback<RequestOTPResponse> {
                override fun onResponse(
                    call: Call<RequestOTPResponse>,
                    response: Response<RequestOTPResponse>
                ) {
                    try {
                        if (response.isSuccessful && response.code() == 200) {
                            if (!emitter.isDisposed) {

                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            val gson = Gson()
                            // A missing error body decodes to null, and reading message from it
                            // would then throw outside the caught exception types.
                            val responseBody = gson.fromJson(
                                response.errorBody()?.string(),
                                RequestOTPResponse::class.java
                            )

                            emitter.onError(Throwable(responseBody.message))

                        }
                    } catch (e: JSONException) {
                        emitter.onError(Throwable(e.message))


                    } catch (e: JsonParseException) {
                        emitter.onError(Throwable(e.message))
                    }
                }

                override fun onFailure(call: Call<RequestOTPResponse>, error: Throwable) {
                    emitter.onError(error)
                }

            })
        }
    }

    /**
     * Sends the token and the entered code as separate named arguments of the service call.
     */
    fun verifyOTP(
        token: String,
        code: String
    ): Observable<VerifyOTPResponse> {
        return Observable.create { emitter ->
            service.verifyOtp(authorization = token, otp = code).enqueue(object : Callback<VerifyOTPResponse> {
                override fun onResponse(
                    call: Call<VerifyOTPResponse>,
                    response: Response<VerifyOTPResponse>
                ) {
                    try {
                        // Same exact-200 rule as getOTP and requestOTP.
                        if (response.isSuccessful && response.code() == 200) {
                            if (!emitter.isDisposed) {

                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            val errorBody =
                                response.errorBody()?.string() // Ambil string JSON dari error body
                            val gson = Gson()
                            val error = gson.fromJson(errorBody, VerifyOTPResponse::class.java)

                            emitter.onError(Throwable(error.message))
                        }
                    } catch (e: JSONException) {

                        emitter.onError(Throwable(e.message))
                    } catch (e: JsonParseException) {
                        emitter.onError(Throwable(e.message))
                    }
                }

                override fun onFailure(call: Call<VerifyOTPResponse>, error: Throwable) {
                    emitter.onError(error)
                }

            })
        }
    }

    /**
     * Despite the parameter name, the string is sent as the raw JSON body, so the caller must
     * supply the serialized object containing the email.
     */
    fun getOTPForgotPassword(email: String): Observable<GetOTPForgotPasswordResponse> {
        return Observable.create { emitter ->
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), email)
            service.getOTPForgotPassword(body).enqueue(object : Callback<GetOTPForgotPasswordResponse> {
                override fun onResponse(
                    call: Call<GetOTPForgotPasswordResponse>,
                    response: Response<GetOTPForgotPasswordResponse>
                ) {
                    try {
                        if (response.isSuccessful && response.code() == 200) {
                            if (!emitter.isDisposed) {

                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }
                        } else {
                            val errorBody =
                                response.errorBody()?.string() // Ambil string JSON dari error body
                            val gson = Gson()
                            // Errors are decoded into the success type, unlike
                            // verifyOTPForgotPassword, which has its own error type.
                            val error = gson.fromJson(errorBody, GetOTPForgotPasswordResponse::class.java)

                            emitter.onError(Throwable(error.message))
                        }
                    } catch (e: JSONException) {

                        emitter.onError(Throwable(e.message))
                    } catch (e: JsonParseException) {
                        emitter.onError(Throwable(e.message))
                    }
                }

                override fun onFailure(call: Call<GetOTPForgotPasswordResponse>, error: Throwable) {
                    emitter.onError(error)
                }

            })
        }
    }

    /**
     * The request string is the complete JSON body for verifying the reset code.
     */
    fun verifyOTPForgotPassword(request: String): Observable<VerifyOTPForgotPasswordResponse> {
        return Observable.create { emitter ->
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), request)
            service.verifyOtpForgotPassword(body).enqueue(object : Callback<VerifyOTPForgotPasswordResponse> {
                override fun onResponse(
                    call: Call<VerifyOTPForgotPasswordResponse>,
                    response: Response<VerifyOTPForgotPasswordResponse>
                ) {
                    try {
                        if (response.isSuccessful && response.code() == 200) {
                            if (!emitter.isDisposed) {

                                emitter.onNext(response.body()!!)
                                emitter.onComplete()
                            }

                        }else{
                            val errorBody =
                                response.errorBody()?.string() // Ambil string JSON dari error body
                            val gson = Gson()
                            // This is the only method that decodes failures into a dedicated error
                            // type, so a change to the server's error shape for this call affects
                            // VerifyOTPForgotPasswordErrorResponse rather than the success type.
                            val error = gson.fromJson(errorBody, VerifyOTPForgotPasswordErrorResponse::class.java)

                            emitter.onError(Throwable(error.message))

                        }
                    } catch (e: JSONException) {

                        emitter.onError(Throwable(e.message))
                    } catch (e: JsonParseException) {
                        emitter.onError(Throwable(e.message))
                    }
                }

                // Transport failures such as timeouts reach the subscriber as the original
                // exception.
                override fun onFailure(call: Call<VerifyOTPForgotPasswordResponse>, error: Throwable) {
                    emitter.onError(error)
                }

            })
        }
    }

}
