/*
 * Wraps each remote ticket request in an RxJava Observable. Each method gets a call from the
 * shared TicketService and enqueues it, so Retrofit runs it asynchronously and answers through a
 * callback. The callback then emits one value and completes on success, or emits one error.
 * Because the enqueue sits inside Observable.create, nothing is sent until the Observable is
 * subscribed, and each subscription sends its own request. Most methods treat only an HTTP 200 as
 * success. Check-in and payment also need a true status flag in the body.
 */
package com.welsarix.bts.data.remote.ticket

import android.util.Log
import com.google.gson.Gson
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketSource {

    /**
     * Created once with the TicketSource and shared by every method below.
     */
    private val service = TicketService.create()

    /**
     * Only an exact 200 emits the order body. Any other code, even another 2xx such as 201, errors
     * with a fixed message, and the server's own reason is not passed on.
     */
    fun order(token: String, params: HashMap<String, String>): Observable<OrderTicketResponse> {
        return Observable.create {
            service.order(token, params).enqueue(object : Callback<OrderTicketResponse> {
                override fun onFailure(call: Call<OrderTicketResponse>, t: Throwable) {
                    it.onError(t)
                }

                override fun onResponse(call: Call<OrderTicketResponse>, response: Response<OrderTicketResponse>) {
                    if (response.isSuccessful && response.code() == 200) {
                        // The subscriber may have disposed before the network reply arrives, so
                        // emission is skipped in that case.
                        if (!it.isDisposed) {
                            it.onNext(response.body()!!)
                            it.onComplete()
                        }
                    } else {
                        it.onError(Throwable("Gagal order ticket"))
                    }
                }
            })
        }
    }

    /**
     * Unlike order, success here also depends on a flag inside the parsed body, not just on the
     * HTTP code.
     */
    fun checkIn(token: String, params: HashMap<String, String>): Observable<CheckInResponse> {
        return Observable.create {
            service.checkIn(token, params).enqueue(object : Callback<CheckInResponse> {
                override fun onFailure(call: Call<CheckInResponse>, t: Throwable) {
                    it.onError(t)
                }

                override fun onResponse(call: Call<CheckInResponse>, response: Response<CheckInResponse>) {
                    // Needs both a 2xx code and status true in the body. A 2xx reply with status
                    // false falls to the else branch.
                    if (response.isSuccessful && response.body()?.status!!) {
                        if (!it.isDisposed) {
                            it.onNext(response.body()!!)
                            it.onComplete()
                        }
                    } else {
                        // Prefers the server's message from the body, and falls back to the fixed
                        // text when the body or its message is null.
                        val message = response.body()?.message ?: "Checkin Gagal"
                        it.onError(Throwable(message))
                    }
                }
            })
        }
    }

    /**
     * Asks for the raw body as a String rather than a model because the reply has two JSON shapes.
     * The success shape maps to TicketPaymentResponse and the error shape to
     * TicketPaymentErrorResponse, told apart by the boolean status field.
     */
    fun payment(token: String, order_id: String, phone_number: String): Observable<TicketPaymentResponse> {
        return Observable.create {
            service.payment(token, order_id, phone_number).enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    it.onError(t)
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful && response.code() == 200) {
                        val responseBody = response.body().toString()
                        Log.d("DEBUG", "responseBody $responseBody")

                        try {
                            // JSONObject is used only to read status and pick the target class,
                            // and Gson then parses the same text again. Text that is not a JSON
                            // object, or a missing status, throws JSONException, which the catch
                            // below forwards as the error.
                            val jsonObject = JSONObject(responseBody)
                            val isSuccess = jsonObject.getBoolean("status")

                            if (isSuccess) {
                                if (!it.isDisposed) {
                                    val responseSuccess = Gson().fromJson(responseBody, TicketPaymentResponse::class.java)
                                    it.onNext(responseSuccess)
                                    it.onComplete()
                                }
                            } else {
                                val responseError = Gson().fromJson(responseBody, TicketPaymentErrorResponse::class.java)
                                // The error field is either a single message or a list of messages
                                val message = when (responseError.error) {
                                    is String -> responseError.error as String
                                    else -> (responseError.error as ArrayList<String>)[0]
                                }
                                // For an error list such as ["x", "y"], only "x" reaches the
                                // subscriber.
                                it.onError(Throwable(message))
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // Parse failures reach the subscriber as the JSONException itself, not
                            // as a message Throwable.
                            it.onError(e)
                        }
                    } else {
                        // Non-200 replies report the HTTP reason phrase from the response, not
                        // anything in the body.
                        it.onError(Throwable(response.message()))
                    }
                }
            })
        }
    }

    /**
     * Same pattern as order, except a failure carries the HTTP reason phrase rather than a fixed
     * text.
     */
    fun getPrice(token: String): Observable<TicketPriceResponse> {
        return Observable.create {
            service.getPrice(token).enqueue(object : Callback<TicketPriceResponse> {
                override fun onFailure(call: Call<TicketPriceResponse>, t: Throwable) {
                    it.onError(t)
                }

                override fun onResponse(call: Call<TicketPriceResponse>, response: Response<TicketPriceResponse>) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!it.isDisposed) {
                            it.onNext(response.body()!!)
                            it.onComplete()
                        }
                    } else {
                        it.onError(Throwable(response.message()))
                    }
                }
            })
        }
    }

    /**
     * The caller supplies the request URL, which is passed unchanged to historyTrip. Result
     * handling matches getPrice.
     */
    fun getHistory(url: String, token: String): Observable<HistoryTripResponse> {
        return Observable.create {
            service.historyTrip(url, token).enqueue(object : Callback<HistoryTripResponse> {
                override fun onFailure(call: Call<HistoryTripResponse>, t: Throwable) {
                    it.onError(t)
                }

                override fun onResponse(call: Call<HistoryTripResponse>, response: Response<HistoryTripResponse>) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!it.isDisposed) {
                            it.onNext(response.body()!!)
                            it.onComplete()
                        }
                    } else {
                        it.onError(Throwable(response.message()))
                    }
                }
            })
        }
    }

    /**
     * Takes a caller-built URL just as getHistory does, but parses the reply as a transaction
     * history.
     */
    fun getHistoryTransaction(url: String, token: String): Observable<HistoryTransactionResponse> {
        return Observable.create {
            service.historyTransaction(url, token).enqueue(object : Callback<HistoryTransactionResponse> {
                override fun onFailure(call: Call<HistoryTransactionResponse>, t: Throwable) {
                    it.onError(t)
                }

                override fun onResponse(call: Call<HistoryTransactionResponse>, response: Response<HistoryTransactionResponse>) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!it.isDisposed) {
                            it.onNext(response.body()!!)
                            it.onComplete()
                        }
                    } else {
                        it.onError(Throwable(response.message()))
                    }
                }
            })
        }
    }

    fun paymentStatus(id: String, token: String): Observable<PaymentStatusResponse> {
        return Observable.create {
            // The path is built here from id, so id "A12" requests /api/payment/status/A12. The id
            // is inserted as given.
            service.statusPayment("/api/payment/status/$id", token).enqueue(object : Callback<PaymentStatusResponse> {
                override fun onFailure(call: Call<PaymentStatusResponse>, t: Throwable) {
                    it.onError(t)
                }

                override fun onResponse(call: Call<PaymentStatusResponse>, response: Response<PaymentStatusResponse>) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!it.isDisposed) {
                            it.onNext(response.body()!!)
                            it.onComplete()
                        }
                    } else {
                        it.onError(Throwable(response.message()))
                    }
                }
            })
        }
    }

    fun readHistory(id: Int, readAll: Boolean, token: String): Observable<ReadHistoryResponse> {
        return Observable.create {
            // readAll takes precedence over id. With readAll true the path is
            // /api/history/order/read/all whatever id holds, while false with id 7 gives
            // /api/history/order/read/7.
            service.readHistory("/api/history/order/read/${if (readAll) "all" else "$id"}", token).enqueue(object : Callback<ReadHistoryResponse>{
                override fun onFailure(call: Call<ReadHistoryResponse>, t: Throwable) {
                    it.onError(t)
                }

                override fun onResponse(call: Call<ReadHistoryResponse>, response: Response<ReadHistoryResponse>) {
                    if (response.isSuccessful && response.code() == 200) {
                        if (!it.isDisposed) {
                            it.onNext(response.body()!!)
                            it.onComplete()
                        }
                    } else {
                        // As in the other plain methods, a non-200 reply yields only the HTTP
                        // reason phrase.
                        it.onError(Throwable(response.message()))
                    }
                }
            })
        }
    }

}
