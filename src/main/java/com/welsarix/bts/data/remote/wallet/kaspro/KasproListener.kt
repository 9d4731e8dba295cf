/*
 * Callbacks that a caller implements to show progress and to receive the results of detail and
 * activation requests.
 */
package com.welsarix.bts.data.remote.wallet.kaspro

interface KasproListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onKasproFailure(message: String)
    fun onFailure(message: String)
    fun onDetailLoaded(response: DetailKasproResponse)
    fun onActivate(response: ActivateKasproResponse)
}
