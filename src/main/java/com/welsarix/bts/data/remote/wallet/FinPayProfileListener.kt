/*
 * Callbacks for a wallet profile lookup: the result, failure text, and progress start and stop.
 */
package com.welsarix.bts.data.remote.wallet

interface FinPayProfileListener {
    fun onProfileLoaded(response: FinPayProfileResponse?)
    fun onFailure(message: String?)
    fun onStartProgress()
    fun onStopProgress()
}
