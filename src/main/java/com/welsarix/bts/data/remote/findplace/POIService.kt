/*
 * Declares two POST endpoints, one for POI search and one for route POI lookups, and builds a
 * Retrofit client for them. Both take a raw RequestBody, and Gson converts the response JSON into
 * the typed result. create() wires in an OkHttp client with 30-second read and write timeouts.
 */
package com.welsarix.bts.data.remote.findplace

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface POIService {
    /**
     * The leading slash makes Retrofit resolve this path against the host root, ignoring any path
     * segment in the base URL.
     */
    @POST("/api/poi")
    fun searchPlace(@Body body : RequestBody): Call<SearchPlaceResponse>

    @POST("/api/poi/route")
    fun getRoutePoi(@Body body : RequestBody) : Call<RoutePoiResponse>

    companion object {
        fun create(): POIService {
            val okHttpClient = OkHttpClient().newBuilder()
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // The logging interceptor is attached at level NONE, so no request or response
                    // is logged.
                    level = HttpLoggingInterceptor.Level.NONE
                })
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)

            return Retrofit.Builder().apply {
                baseUrl(ServerUrl.of("https://api.example"))
                client(okHttpClient.build())
                addConverterFactory(GsonConverterFactory.create())
            }.build().create(POIService::class.java)

        }
    }
}
