/*
 * Wraps user-related remote calls from UserService in RxJava Observables. Each method builds its
 * request, enqueues it asynchronously and maps the Retrofit callback onto the emitter. An HTTP 200
 * emits the parsed body and then completes, any other response ends in onError carrying the
 * response message, and transport failures pass their Throwable through. Because the work sits
 * inside Observable.create, nothing is sent until subscription, and each subscription enqueues a
 * fresh call on the one shared service instance.
 */
package com.welsarix.bts.data.remote.user

import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class UserSource {
    /**
     * Created once when this UserSource is constructed and reused by every method, so all calls
     * from one instance share it.
     */
    private val service = UserService.create()

    fun getProfile(token: String): Observable<UserResponse> {
        // The lambda runs per subscriber, so subscribing twice sends two requests.
        return Observable.create { emitter ->
            service.getProfile(token).enqueue(object : Callback<UserResponse> {
                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    // Reached when no HTTP response arrives at all, so the subscriber gets the
                    // original Throwable rather than a message string.
                    emitter.onError(t)
                }

                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    // isSuccessful accepts the whole 200–299 range, but the when below narrows it
                    // to exactly 200, so a 204 still ends in onError with its status message.
                    if (response.isSuccessful) {
                        when (response.code()) {
                            200 -> {
                                // If the subscriber disposed before the response arrived, the body
                                // is dropped and no item or completion is emitted.
                                if (!emitter.isDisposed) {
                                    emitter.onNext(response.body()!!)
                                    // Completing right after the single onNext makes this
                                    // Observable yield at most one item, like a Single.
                                    emitter.onComplete()
                                }
                            }
                            else -> emitter.onError(Throwable(response.message()))
                        }
                    } else emitter.onError(Throwable(response.message()))
                }
            })
        }
    }

    fun uploadPhotoProfile(token: String, file: File): Observable<ProfileResponse> {
        return Observable.create { emitter ->
            val requestFile =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            // The server receives this part under the field name "photo", with the local file name
            // as its filename.
            val fileToUpload = MultipartBody.Part.createFormData("photo", file.name, requestFile)
            service.uploadPhotoProfile(token, fileToUpload)
                .enqueue(object : Callback<ProfileResponse> {
                    override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                        emitter.onError(t)
                    }

                    // Uses the same mapping as getProfile: only a 200 response emits the body, and
                    // every other code becomes an error built from response.message().
                    override fun onResponse(
                        call: Call<ProfileResponse>,
                        response: Response<ProfileResponse>
                    ) {
                        if (response.isSuccessful) {
                            when (response.code()) {
                                200 -> {
                                    if (!emitter.isDisposed) {
                                        emitter.onNext(response.body()!!)
                                        emitter.onComplete()
                                    }
                                }
                                else -> emitter.onError(Throwable(response.message()))
                            }
                        } else emitter.onError(Throwable(response.message()))
                    }
                })
        }
    }

    /**
     * request must already be JSON text; it is wrapped unchanged in an application/json body and
     * not serialized here.
     */
    fun updateProfile(token: String, request: String): Observable<ProfileResponse> {
        return Observable.create { emitter ->
            val body =
                RequestBody.create(
                    "application/json".toMediaTypeOrNull(),
                    request
                )
            service.updateProfile(token, body)
                .enqueue(object : Callback<ProfileResponse> {
                    // Network or conversion failures surface here rather than in onResponse, and
                    // the Throwable is forwarded as is.
                    override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                        emitter.onError(t)
                    }

                    override fun onResponse(
                        call: Call<ProfileResponse>,
                        response: Response<ProfileResponse>
                    ) {
                        if (response.isSuccessful) {
                            when (response.code()) {
                                200 -> {
                                    if (!emitter.isDisposed) {
                                        emitter.onNext(response.body()!!)
                                        emitter.onComplete()
                                    }
                                }
                                else -> emitter.onError(Throwable(response.message()))
                            }
                        } else emitter.onError(Throwable(response.message()))
                    }
                })
        }
    }

    /**
     * token and password go straight to the service call with no body built here, so how they are
     * encoded is decided by the service declaration.
     */
    fun changePassword(
        token: String,
        password: String
    ): Observable<ChangePasswordResponse> {
        return Observable.create { emitter ->
            service.changePassword(token, password)
                .enqueue(object : Callback<ChangePasswordResponse> {
                    override fun onFailure(call: Call<ChangePasswordResponse>, t: Throwable) {
                        emitter.onError(t)
                    }

                    override fun onResponse(
                        call: Call<ChangePasswordResponse>,
                        response: Response<ChangePasswordResponse>
                    ) {
                        if (response.isSuccessful) {
                            when (response.code()) {
                                // A ChangePasswordResponse is emitted only for status 200; for
                                // example, a 401 fails the isSuccessful check and reaches onError
                                // with its status message.
                                200 -> {
                                    if (!emitter.isDisposed) {
                                        emitter.onNext(response.body()!!)
                                        emitter.onComplete()
                                    }
                                }
                                else -> emitter.onError(Throwable(response.message()))
                            }
                        } else emitter.onError(Throwable(response.message()))
                    }
                })
        }
    }

    /**
     * Invokes service.changePassword with its two arguments and applies the same 200-only result
     * mapping as the other methods.
     */
    fun changeNewPassword(
        token: String,
        password: String
    ): Observable<ChangePasswordResponse> {
        return Observable.create { emitter ->
            service.changePassword(token, password)
                .enqueue(object : Callback<ChangePasswordResponse> {
                    override fun onFailure(call: Call<ChangePasswordResponse>, t: Throwable) {
                        emitter.onError(t)
                    }

                    override fun onResponse(
                        call: Call<ChangePasswordResponse>,
                        response: Response<ChangePasswordResponse>
                    ) {
                        if (response.isSuccessful) {
                            when (response.code()) {
                                200 -> {
                                    // As elsewhere, this disposal check keeps a late response from
                                    // emitting to a subscriber that has already gone.
                                    if (!emitter.isDisposed) {
                                        emitter.onNext(response.body()!!)
                                        emitter.onComplete()
                                    }
                                }
                                else -> emitter.onError(Throwable(response.message()))
                            }
                        } else emitter.onError(Throwable(response.message()))
                    }
                })
        }
    }
}
