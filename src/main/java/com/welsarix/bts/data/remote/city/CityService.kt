/*
 * Declares the Retrofit endpoint that returns the city list and builds a client for it, with Gson
 * turning the response JSON into SelectCityResponse.
 */
package com.welsarix.bts.data.remote.city

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface CityService {
    @GET("/api/get_image_kota")
    fun getCity(): Call<SelectCityResponse>
    companion object {

        fun create(): CityService {

            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.NONE
            // A read or write that stalls for more than 30 seconds fails the call, which reaches
            // CitySource as onFailure.
            val okHttpClient = OkHttpClient().newBuilder().addInterceptor(logger)
                    .readTimeout(30,TimeUnit.SECONDS)
                    .writeTimeout(30,TimeUnit.SECONDS)

            val retrofit = Retrofit.Builder()
                    .baseUrl(ServerUrl.of("https://api.example"))
                    .client(okHttpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            // Each create() call builds a new OkHttp client and Retrofit instance.
            return retrofit.create(CityService::class.java)
        }
    }
}
