/*
 * Retrofit interface for the menu endpoints, with a factory that builds its client. create sets up
 * OkHttp with a logging interceptor, 30-second read and write timeouts and a Gson converter for
 * responses. Each call returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.welsarix.bts.data.remote.menu

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface MenuService {
    /**
     * A leading slash makes Retrofit resolve the path from the host root, ignoring any path in the
     * base URL.
     */
    @GET("/api/get_follow_us")
    fun getFollowUs(): Call<FollowUsResponse>

    /**
     * The Authorization header carries token as given, and the body is sent as raw bytes,
     * bypassing Gson.
     */
    @POST("/api/send_message")
    fun sendFeedbackMessage(
        @Header("Authorization") token: String,
        @Body requestBody: RequestBody
    ):
            Call<FeedbackMessageResponse>

    @GET("/api/policy")
    fun getPolicy(): Call<PolicyResponse>

    @GET("/api/terms")
    fun getTerms(): Call<TermsOfServiceResponse>

    companion object {
        // Each invocation builds a new OkHttp client and Retrofit instance, sharing no connection
        // pool with earlier ones.
        fun create() : MenuService {
            val okHttpClient = OkHttpClient().newBuilder()

            val interceptor = HttpLoggingInterceptor()
            // At level NONE the interceptor logs nothing.
            interceptor.level = HttpLoggingInterceptor.Level.NONE

            okHttpClient.addInterceptor(interceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
            val client: okhttp3.OkHttpClient = okHttpClient.build()
            val retrofit = Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://transit-api.example"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(MenuService::class.java)
        }
    }
}
