/*
 * Callbacks for a payment request: progress start and stop, the loaded response, or a failure
 * message.
 */
package com.welsarix.bts.data.remote.wallet

import com.welsarix.bts.data.remote.wallet.payment.PaymentResponse

interface PaymentListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onPaymentLoaded(response: PaymentResponse)
    fun onFailure(message: String)
}
