/*
 * Declares the Retrofit banner endpoint and builds its client. create() sets up OkHttp with
 * 30-second read and write timeouts and a logging interceptor, points Retrofit at the server base
 * URL with a Gson converter, and returns a generated implementation. Callers supply the
 * Authorization header value on each call.
 */
package com.welsarix.bts.data.remote.banner

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header

interface BannerService {
    @GET("/api/get_banners")
    fun getBanners(
            @Header("Authorization") authorization: String
    ) :Call<BannerResponse>

    companion object {
        fun create(): BannerService {
            val clientBuilder = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()
            // At level NONE the interceptor logs nothing about requests or responses.
            logging.level = HttpLoggingInterceptor.Level.NONE
            clientBuilder
                    .addInterceptor(logging)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
            val retrofit = Retrofit.Builder()
                    .baseUrl(ServerUrl.of("https://backend.example"))
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            return retrofit.create(BannerService::class.java)
        }
    }
}
