/*
 * Declares the Retrofit endpoints of the wallet API and builds the client that calls them. Each
 * wallet call posts a form body with the phone number (confirmation adds more fields) and sends
 * the token as the Authorization header, while getPayments is a plain GET with neither. create()
 * combines OkHttp timeouts, a logger and the Gson converter into a new Retrofit instance.
 */
package com.welsarix.bts.data.remote.wallet

import com.welsarix.bts.config.ServerUrl
import com.welsarix.bts.data.remote.wallet.payment.PaymentResponse

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface FinPayService {

    /**
     * The leading slash makes each path absolute, so Retrofit resolves it against the host of the
     * base URL and drops any path the base URL carries; the token string is sent as the header
     * value unchanged.
     */
    @FormUrlEncoded
    @POST("/api/wallet/get_balance")
    fun getBalance(@Header("Authorization") token: String,
                    @Field("phone_number") number_phone: String): Call<FinPayGetBalanceResponse>

    @FormUrlEncoded
    @POST("/api/wallet/register")
    fun register(@Header("Authorization") token: String,
                 @Field("phone_number") phone_number: String): Call<FinPayRegisterResponse>

    @FormUrlEncoded
    @POST("/api/wallet/confirmation")
    fun confirmation(@Header("Authorization") token: String,
                     @Field("phone_number") phone_number: String,
                     @Field("cust_name") cust_name: String,
                     @Field("cust_status") cust_status: String,
                     @Field("otp") otp: String): Call<FinPayConfirmationResponse>

    @FormUrlEncoded
    @POST("/api/wallet/profile")
    fun profile(@Header("Authorization") token: String,
                 @Field("phone_number") phone_number: String): Call<FinPayProfileResponse>

    @FormUrlEncoded
    @POST("/api/wallet/topup")
    fun topUp(@Header("Authorization") token: String,
                @Field("phone_number") phone_number: String): Call<FinPayTopUpResponse>

    @FormUrlEncoded
    @POST("/api/wallet/unpair")
    fun unpair(@Header("Authorization") token: String,
                @Field("phone_number") phone_number: String): Call<FinPayUnpairResponse>

    @GET("/api/payment")
    fun getPayments(): Call<PaymentResponse>

    companion object {
        // 30 seconds for timeout
        fun create(): FinPayService {
            val logger = HttpLoggingInterceptor().apply {
                // NONE makes the interceptor log nothing; raising it to BODY would write headers,
                // including the token, and form fields to the log.
                level = HttpLoggingInterceptor.Level.NONE
            }

            // Only the read and write timeouts are set, so connection setup keeps OkHttp's default
            // timeout.
            val okHttpBuilder = OkHttpClient()
                .newBuilder()
                .addInterceptor(logger)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

            // Each call to create() builds a new OkHttpClient and Retrofit instance; nothing is
            // cached here.
            return Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://wallet-api.example"))
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FinPayService::class.java)
        }
    }
}
