/*
 * Callback contract in two parallel groups, payment and order, each with start and stop progress
 * signals and a success result or failure message.
 */
package com.welsarix.bts.data.remote.ticket

interface OrderTicketListener {
    fun onStartProgressPayment()
    fun onStopProgressPayment()
    fun onPaymentSuccess(response : TicketPaymentResponse)
    fun onPaymentFailure(failure : String)

    fun onStartProgressOrder()
    fun onStopProgressOrder()
    fun onOrderSuccess(response: OrderTicketResponse)
    fun onOrderFailure(failure: String)
}
