/*
 * Wraps the two SettingService calls in RxJava Observables. Each subscription enqueues a fresh
 * asynchronous Retrofit call and turns its callback into onNext plus onComplete on a 200 reply, or
 * into a single onError otherwise. One service instance is built per SettingSource and shared by
 * both methods. On a non-success reply, the error body is parsed with Gson into the same response
 * type to extract its error message.
 */
package com.welsarix.bts.data.remote.settings

import com.google.gson.Gson
import com.google.gson.JsonParseException

import io.reactivex.Observable

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingSource {

    private val service = SettingService.create()

    fun getSettings(): Observable<SettingsResponse> {
        // Observable.create defers the work, so nothing is sent until subscription, and each
        // subscriber triggers its own request.
        return Observable.create { source ->
            service.getSettings().enqueue(object : Callback<SettingsResponse> {
                override fun onResponse(
                    call: Call<SettingsResponse>,
                    response: Response<SettingsResponse>
                ) {
                    try {
                        // Only status 200 emits a value. Other 2xx codes fall into the else
                        // branch.
                        if (response.isSuccessful && response.code() == 200) {
                            // Skips emission when the subscriber has already disposed.
                            if (!source.isDisposed) {
                                source.onNext(response.body()!!)
                                source.onComplete()
                            }
                        } else {
                            val errorResponse = response.errorBody()?.string()
                            // When the error body is absent, Gson returns null for the null
                            // string. The message then becomes null through the safe calls.
                            val error = Gson().fromJson(errorResponse, SettingsResponse::class.java)

                            source.onError(Throwable(error?.error?.errorMessage))
                        }
                    } catch (e: JSONException) {
                        // The parse error is rewrapped as a plain Throwable carrying only its
                        // message, so its original type is not seen downstream.
                        source.onError(Throwable(e.message))
                    } catch (e: JsonParseException) {
                        source.onError(Throwable(e.message))
                    }
                }

                override fun onFailure(call: Call<SettingsResponse>, t: Throwable) {
                    // Network or I/O failures reach the subscriber as the original Throwable.
                    source.onError(t)
                }
            })
        }
    }

    /**
     * Same flow as getSettings, but for routes. The id is placed into the path, so id 12 requests
     * "/api/get_routes/12".
     */
    fun getRoute(id : Int): Observable<RouteResponse> {
        return Observable.create { source ->
            service.getRoutes("/api/get_routes/$id").enqueue(object : Callback<RouteResponse> {
                override fun onResponse(
                    call: Call<RouteResponse>,
                    response: Response<RouteResponse>
                ) {
                    try {
                        if (response.isSuccessful && response.code() == 200) {
                            if (!source.isDisposed) {
                                source.onNext(response.body()!!)
                                source.onComplete()
                            }
                        } else {
                            val errorResponse = response.errorBody()?.string()
                            val error = Gson().fromJson(errorResponse, RouteResponse::class.java)

                            source.onError(Throwable(error?.error?.errorMessage))
                        }
                    } catch (e: JSONException) {
                        source.onError(Throwable(e.message))
                    } catch (e: JsonParseException) {
                        source.onError(Throwable(e.message))
                    }
                }

                override fun onFailure(call: Call<RouteResponse>, t: Throwable) {
                    source.onError(t)
                }
            })
        }
    }
}
