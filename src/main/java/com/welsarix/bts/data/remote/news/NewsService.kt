/*
 * Declares the Retrofit endpoints for the news list and for one news item's detail, and builds the
 * client that serves them. create() sets 30-second read and write timeouts on an OkHttp client. It
 * adds Gson conversion and points the client at the base URL from ServerUrl.of.
 */
package com.welsarix.bts.data.remote.news

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsService {

	companion object {
		fun create(): NewsService {
			val httpClient = OkHttpClient().newBuilder()

            val logging = HttpLoggingInterceptor()
            // Level NONE makes the interceptor log nothing; raise it to see request and response
            // traffic.
            logging.level = HttpLoggingInterceptor.Level.NONE

            httpClient.addInterceptor(logging)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
				
            val retrofit = Retrofit.Builder()
				.baseUrl(ServerUrl.of("https://transit-api.example"))
				.client(httpClient.build())
				.addConverterFactory(GsonConverterFactory.create())
				.build()

			return retrofit.create(NewsService::class.java)
		}
	}

    @GET("/api/get_news")
    fun getNews(): Call<NewsResponse>

    /**
     * The id is sent as the news_id query parameter, not as part of the path.
     */
    @GET("/api/get_detail_news")
    fun getDetailNews(@Query("news_id") id: String): Call<DetailNewsResponse>
}
