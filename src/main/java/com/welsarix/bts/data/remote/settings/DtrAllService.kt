/*
 * Declares the DTR endpoint for Retrofit and a factory that builds a ready service. create() sets
 * up an OkHttp client with a logging interceptor and 30-second read and write timeouts. It then
 * attaches Gson to decode bodies into DtrAllResponse and registers an RxJava2 call adapter,
 * although getDtr returns a plain Call.
 */
package com.welsarix.bts.data.remote.settings

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

interface DtrAllService {

    /**
     * Both values go in the URL as query parameters on a POST, and no request body is sent.
     */
    @POST("/api/dtr")
    fun getDtr(
        @Query("vehicle_reg_no")
        vehicle_reg_no: String,
        @Query("name")
        name: String
    ): Call<DtrAllResponse>

    companion object {
        fun create():DtrAllService{
            val client = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()
            // With level NONE the interceptor logs nothing, even though it is added to the client.
            logging.level = HttpLoggingInterceptor.Level.NONE
            client.addInterceptor(logging)
            client.readTimeout(30, TimeUnit.SECONDS)
            client.writeTimeout(30, TimeUnit.SECONDS)

            val retrofit = Retrofit.Builder()
            retrofit.baseUrl(ServerUrl.of("https://transit-api.example"))
            retrofit.client(client.build())
            retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            retrofit.addConverterFactory(GsonConverterFactory.create())
            return retrofit.build().create(DtrAllService::class.java)
        }
    }
}
