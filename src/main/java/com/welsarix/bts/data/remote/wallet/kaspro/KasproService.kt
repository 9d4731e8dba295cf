/*
 * Declares the Retrofit endpoints for activating the account and fetching its details, each
 * sending the token in the Authorization header. The companion object builds a configured client
 * for them.
 */
package com.welsarix.bts.data.remote.wallet.kaspro

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface KasproService {

    @POST("/api/kaspro/activate")
    fun activate(@Header("Authorization") token: String, @Body
    jsonObject: RequestBody): Call<ActivateKasproResponse>

    /**
     * This POST sends no body, only the header.
     */
    @POST("/api/kaspro/account")
    fun detail(@Header("Authorization") token: String): Call<DetailKasproResponse>

    companion object {
        fun create(): KasproService {
            val client = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            // Only the read and write timeouts are set to 30 seconds, so the connect timeout stays
            // at OkHttp's default.
            client.addInterceptor(logging)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
            // The endpoint paths begin with a slash, so Retrofit resolves them against the host
            // root and drops any path in the base URL.
            val retrofit = Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.wallet.example"))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(KasproService::class.java)
        }
    }
}
