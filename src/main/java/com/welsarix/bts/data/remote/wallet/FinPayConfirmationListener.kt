/*
 * Callbacks reporting confirmation progress, success, failure and the onCustNameFailed case.
 */
package com.welsarix.bts.data.remote.wallet

interface FinPayConfirmationListener {
    fun onStartProgress()
    fun onSuccess(message: String)
    fun onStopProgress()
    fun onFailure(message: String)
    fun onCustNameFailed(message: String)
}
