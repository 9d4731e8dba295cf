/*
 * Declares the Retrofit endpoints for registration, login, OTP get, request and verify, and the
 * forgot-password pair, and builds the client that serves them. Each method returns an unexecuted
 * Call, so nothing is sent until the caller runs execute or enqueue. The three OTP endpoints send
 * the token as the Authorization header, while register, login and the forgot-password pair take a
 * prebuilt RequestBody whose content type the caller sets.
 */
package com.welsarix.bts.data.remote.auth

import com.welsarix.bts.config.ServerUrl
import com.welsarix.bts.data.remote.auth.otp.GetOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.GetOTPResponse
import com.welsarix.bts.data.remote.auth.otp.RequestOTPResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPResponse
import com.welsarix.bts.data.remote.auth.signin.SignInResponse
import com.welsarix.bts.data.remote.auth.signup.SignUpResponse

import java.util.concurrent.TimeUnit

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
import retrofit2.http.POST

// All the Api's will be listed here and will be worked
// using these Api's
interface AuthService {
    @POST("/api/register")
    fun signUp(
        @Body requestBody: RequestBody
    ): Call<SignUpResponse>

    @POST("/api/login")
    fun signIn(
        @Body formData: RequestBody
    ): Call<SignInResponse>

    @GET("/api/get_otp")
    fun getOTP(@Header("Authorization") authorization: String): Call<GetOTPResponse>

    @GET("/api/request_otp")
    fun requestOTP(@Header("Authorization") authorization: String): Call<RequestOTPResponse>

    /**
     * FormUrlEncoded is required by the Field parameter: the otp goes as a form field, while the
     * token goes in the header.
     */
    @FormUrlEncoded
    @POST("/api/verify_otp")
    fun verifyOtp(
        @Header("Authorization") authorization: String,
        @Field("otp") otp: String
    ): Call<VerifyOTPResponse>

    @POST("/api/get_otp_forgot_password")
    fun getOTPForgotPassword(
        @Body formData: RequestBody
    ): Call<GetOTPForgotPasswordResponse>

    @POST("/api/validate_auth_forgot_password")
    fun verifyOtpForgotPassword(
        @Body requestBody: RequestBody
    ): Call<VerifyOTPForgotPasswordResponse>

    companion object {
        fun create(): AuthService {

            val logger = HttpLoggingInterceptor()
            // Level NONE makes the interceptor log nothing, so it stays in the chain without
            // output.
            logger.level = HttpLoggingInterceptor.Level.NONE

            // Set the timeout duration
            val timeoutInSeconds = 30

            // Only the read and write timeouts are set, so the connect timeout keeps OkHttp's
            // default.
            val okHttpClient = OkHttpClient().newBuilder()
                .addInterceptor(logger)
                .readTimeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
                .writeTimeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
                .build()

            // Each endpoint path starts with a slash, so it resolves against the host root and
            // drops any path segment that the base URL carries.
            val retrofit = Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.example"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            return retrofit.create(AuthService::class.java)

        }
    }
}
