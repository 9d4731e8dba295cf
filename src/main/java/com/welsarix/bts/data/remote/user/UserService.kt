/*
 * Declares the Retrofit profile endpoints and a factory that builds them over OkHttp with Gson
 * parsing. Each method sends its token verbatim as the Authorization header and returns an
 * unexecuted Call, which runs only once it is executed or enqueued.
 */
package com.welsarix.bts.data.remote.user

import com.welsarix.bts.config.ServerUrl
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserService {
    companion object {
        /**
         * Builds a new client and Retrofit instance on every call; reads and writes time out after
         * 15 seconds, while connects keep OkHttp's default.
         */
        fun create(): UserService {
            val httpClient = OkHttpClient().newBuilder()
            val interceptor = HttpLoggingInterceptor()
            // Level NONE keeps the interceptor in the chain but logs nothing.
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            httpClient.addInterceptor(interceptor)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
            val retrofit = Retrofit.Builder()
                    .baseUrl(ServerUrl.of("https://api.example"))
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            return retrofit.create(UserService::class.java)
        }
    }

    /**
     * A leading slash makes Retrofit resolve the path against the host root, which drops any path
     * segment in the base URL.
     */
    @GET("/api/get_profile")
    fun getProfile(
            @Header("Authorization") token: String
    ): Call<UserResponse>

    @POST("/api/update_profile")
    fun updateProfile(
            @Header("Authorization") token: String,
            @Body request: RequestBody
            ): Call<ProfileResponse>

    @FormUrlEncoded
    @POST("/api/change_password")
    fun changePassword(
            @Header("Authorization") token: String,
            @Field("password") password: String
    ): Call<ChangePasswordResponse>

    /**
     * The Part annotation has no name, so the MultipartBody.Part itself must carry the form field
     * name and the file body.
     */
    @Multipart
    @POST("/api/upload_photo_profile")
    fun uploadPhotoProfile(
            @Header("Authorization") token: String,
            @Part photo: MultipartBody.Part
    ): Call<ProfileResponse>
}
