/*
 * Declares the Retrofit endpoints for ordering, check-in, payment, pricing and history, and builds
 * a client for them in create. The fixed paths start with a slash, so Retrofit resolves them
 * against the host root of the base URL. The GET methods instead take their address through @Url.
 * Every method sends the token in the Authorization header and returns a Call, which the caller
 * must execute or enqueue.
 */
package com.welsarix.bts.data.remote.ticket

import com.welsarix.bts.config.ServerUrl
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface TicketService {

    @FormUrlEncoded
    @POST("/api/ticket/order")
    fun order(
        @Header("Authorization") token: String,
        @FieldMap params: HashMap<String, String>
    ): Call<OrderTicketResponse>

    @FormUrlEncoded
    @POST("/api/ticket/check_in")
    fun checkIn(
        @Header("Authorization") token: String,
        @FieldMap params: HashMap<String, String>
    ): Call<CheckInResponse>

    /**
     * Returns the raw body as a String, which the scalars converter handles instead of Gson.
     */
    @FormUrlEncoded
    @POST("/api/ticket/payment")
    fun payment(
        @Header("Authorization") token: String,
        @Field("order_id") order_id: String,
        @Field("phone_number") phone_number: String
    ): Call<String>

    @POST("/api/ticket/price")
    fun getPrice(
        @Header("Authorization") token: String
    ): Call<TicketPriceResponse>

    @GET
    fun historyTrip(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<HistoryTripResponse>

    @GET
    fun historyTransaction(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<HistoryTransactionResponse>

    @GET
    fun statusPayment(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<PaymentStatusResponse>

    @GET
    fun readHistory(
        @Url url: String,
        @Header("Authorization") token: String
    ): Call<ReadHistoryResponse>

    companion object {
        fun create(): TicketService {

            val logInterceptor = HttpLoggingInterceptor()
            // Level NONE keeps the interceptor in the chain but makes it log nothing.
            logInterceptor.level = HttpLoggingInterceptor.Level.NONE

            var httpClient = OkHttpClient().newBuilder()
                .addInterceptor(logInterceptor)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)

            val retrofit = Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://api.example"))
                .client(httpClient.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(TicketService::class.java)
        }
    }
}
