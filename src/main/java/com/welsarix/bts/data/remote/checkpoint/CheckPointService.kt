/*
 * Declares the Retrofit endpoint that POSTs a raw request body to /api/checkpoint, and builds the
 * client for it. create sets up OkHttp with 30-second read and write timeouts and a logging
 * interceptor. Gson then turns the JSON reply into a CheckPointResponse.
 */
package com.welsarix.bts.data.remote.checkpoint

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

interface CheckPointService {
  
  @POST("/api/checkpoint") fun getCheckPoint(@Body request: RequestBody): Call<CheckPointResponse>
  
  companion object {
    fun create(): CheckPointService {
      val builder = OkHttpClient().newBuilder()
      val interceptor = HttpLoggingInterceptor()
      // Level NONE keeps the interceptor in the chain but logs nothing; a higher level would print
      // the request and response traffic.
      interceptor.level = HttpLoggingInterceptor.Level.NONE
      builder.addInterceptor(interceptor)
              .readTimeout(30, TimeUnit.SECONDS)
              .writeTimeout(30, TimeUnit.SECONDS)
      val retrofit = Retrofit.Builder().baseUrl(ServerUrl.of("https://transit-api.example"))
              .client(builder.build())
              .addConverterFactory(GsonConverterFactory.create())
              .build()
      return retrofit.create(CheckPointService::class.java)
    }
  }
  
}
