/*
 * Passes each ticket request straight to the TicketSource it was built with and returns that
 * source's Observable untouched, so callers depend on this class and not on the source.
 */
package com.welsarix.bts.data.remote.ticket

import io.reactivex.Observable

class TicketRepository(private val source: TicketSource) {

    /**
     * The token and params are forwarded unchanged. The repository adds no header prefix and does
     * no validation.
     */
    fun order(token: String, params: HashMap<String, String>): Observable<OrderTicketResponse> = source.order(token, params)

    fun checkIn(token: String, params: HashMap<String, String>): Observable<CheckInResponse> =
        source.checkIn(token, params)

    fun payment(token: String, user_id: String, phone_number: String): Observable<TicketPaymentResponse> =
        source.payment(token, user_id, phone_number)

    fun getPrice(token: String): Observable<TicketPriceResponse> =
        source.getPrice(token)

    fun getHistory(url: String, token: String): Observable<HistoryTripResponse> =
        source.getHistory(url, token)

    fun getHistoryTransaction(url: String, token: String): Observable<HistoryTransactionResponse> =
        source.getHistoryTransaction(url, token)

    fun paymentStatus(id: String, token: String): Observable<PaymentStatusResponse> =
        source.paymentStatus(id, token)

    /**
     * The id and the readAll flag are forwarded as given, and the source decides how they shape
     * the request.
     */
    fun readHistory(id: Int, readAll: Boolean, token: String): Observable<ReadHistoryResponse> =
        source.readHistory(id, readAll, token)

}
