/*
 * Callbacks for progress, activation with a balance response, unregister and failure.
 */
package com.welsarix.bts.data.remote.wallet

interface FinPayListener {
    fun onStartProgress()
    fun onActivated(response: FinPayGetBalanceResponse)
    fun onUnregister()
    fun onFailure(message: String)
    fun onStopProgress()
}
