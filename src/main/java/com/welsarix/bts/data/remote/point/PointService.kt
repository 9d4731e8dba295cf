/*
 * Declares the Retrofit endpoints for the point feature and builds the client that serves them.
 * Every method returns an unexecuted Call that the caller must enqueue or execute. PointSource
 * obtains its instance from create().
 */
package com.welsarix.bts.data.remote.point

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface PointService {

    /**
     * user_id is sent as a form-encoded body field, and the token goes into the Authorization
     * header exactly as the caller passes it.
     */
    @FormUrlEncoded
    @POST("/api/point/register")
    fun registerPoint(
        @Header("Authorization") token: String,
        @Field("user_id") userid: String
        ): Call<PointRegisterResponse>

    /**
     * This declares no path of its own: the caller passes the relative path in url, which
     * PointSource builds from the user id. A leading slash resolves that path from the host root.
     */
    @POST
    fun myPoint(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<PointDetailResponse>

    @GET("/api/point/program")
    fun getPointProgram(): Call<PointProgramResponse>

    @GET("/api/point/levels")
    fun getLevels(
        @Header("Authorization") token: String
    ): Call<PointLevelResponse>


    companion object {
        fun create() : PointService {
            val logging = HttpLoggingInterceptor()
            // With NONE, the interceptor writes no request or response content to the log.
            logging.level = HttpLoggingInterceptor.Level.NONE

            val okHttpClient = OkHttpClient()
                .newBuilder()
                .addInterceptor(logging)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

            val retrofit = Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.example"))
                .client(okHttpClient.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            return retrofit.create(PointService::class.java)
        }
    }

}
