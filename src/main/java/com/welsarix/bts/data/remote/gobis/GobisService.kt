/*
 * Declares the two Retrofit GET calls and builds the single client they use. That client is OkHttp
 * with 30-second read and write timeouts, Gson conversion of the JSON lists, and a base URL taken
 * from ServerUrl.
 */
package com.welsarix.bts.data.remote.gobis

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

interface GobisService {

    @GET
    fun getStopsGobis(@Url url: String): Call<List<StopsGobisItem>>

    @GET
    fun getBusTrackList(@Url url: String): Call<List<GobisBusItem>>

    companion object {
        fun create(): GobisService {
            val client: OkHttpClient.Builder = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()
            with (logging) {
                // Level NONE keeps the interceptor attached but logs nothing; raise it to BODY to
                // see request and response traffic.
                logging.level = HttpLoggingInterceptor.Level.NONE
            }
            with(client) {
                addInterceptor(logging)
                // Calls that go past these limits surface in the Callback's onFailure, which
                // GobisSource turns into onError.
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
            }

            val retrofitBuilder = Retrofit.Builder()
            with(retrofitBuilder) {
                baseUrl(ServerUrl.of("http://203.0.113.10"))
                client(client.build())
                addConverterFactory(GsonConverterFactory.create())
            }

            val retrofit = retrofitBuilder.build()
            return retrofit.create(GobisService::class.java)
        }
    }
}
