/*
 * Callbacks for wallet register and unpair requests, with progress start and stop; unlike the
 * profile listener, responses and messages here are non-null.
 */
package com.welsarix.bts.data.remote.wallet

/**
 * Register and unpair share this listener.
 */
interface FinPayRegisterListener {
    fun onRegisterSuccess(response: FinPayRegisterResponse)
    fun onUnpairSuccess(response: FinPayUnpairResponse)
    fun onFailure(message: String)
    fun onStartProgress()
    fun onStopProgress()
}
