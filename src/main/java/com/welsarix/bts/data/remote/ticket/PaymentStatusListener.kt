/*
 * Callbacks for loading payment status: progress start and stop, then the response or a failure
 * message.
 */
package com.welsarix.bts.data.remote.ticket

interface PaymentStatusListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onPaymentStatusLoaded(paymentStatusResponse : PaymentStatusResponse)
    fun onFailure(message: String)
}
