/*
 * Declares the two GET endpoints and builds the Retrofit client that serves them. create() sets
 * 30-second read and write timeouts, a logging interceptor at level NONE so nothing is logged, and
 * Gson conversion of bodies. SettingSource calls it once per instance.
 */
package com.welsarix.bts.data.remote.settings

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

interface SettingService {

    @GET("/api/settings")
    fun getSettings(): Call<SettingsResponse>

    /**
     * The path comes from the caller at request time. A value starting with a slash, such as
     * "/api/get_routes/5", resolves against the host of the base URL.
     */
    @GET
    fun getRoutes(@Url url: String): Call<RouteResponse>

    companion object {
        fun create(): SettingService {
            val client = OkHttpClient()
                .newBuilder()
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

            val retrofit = Retrofit.Builder().run {
                baseUrl(ServerUrl.of("https://temanbus.btskemenhub.com"))
                client(client.build())
                addConverterFactory(GsonConverterFactory.create())
                build()
            }
            return retrofit.create(SettingService::class.java)
        }
    }
}
