/*
 * Declares a Retrofit endpoint that POSTs to a path the caller supplies and uses Gson to turn the
 * JSON reply into a MapNetworkResponse. create builds a new client on every call: OkHttp with a
 * logging interceptor set to log nothing and 30-second read and write timeouts, pointed at the
 * base URL that ServerUrl.of returns.
 */
package com.welsarix.bts.data.remote.mapnetwork

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Url

interface MapNetworkService {

    @POST
    fun getMapNetwork(@Url url: String ): Call<MapNetworkResponse>

    companion object {
        fun create(): MapNetworkService {
            val logger = HttpLoggingInterceptor()
            logger.level = (HttpLoggingInterceptor.Level.NONE)

            val client = OkHttpClient().newBuilder()
                .addInterceptor(logger)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

            val retrofit = Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://transit.example"))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            return retrofit.create(MapNetworkService::class.java)
        }
    }
}
