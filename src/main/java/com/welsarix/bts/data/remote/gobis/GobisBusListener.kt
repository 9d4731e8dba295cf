/*
 * Callbacks the view model uses to report bus-track results, failures and progress.
 */
package com.welsarix.bts.data.remote.gobis

interface GobisBusListener {
    fun onBusLoaded(response: List<GobisBusItem>)
    fun onFailure(message: String)
    fun onStartProgress()
    fun onStopProgress()
}
