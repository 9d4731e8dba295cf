/*
 * Callbacks the view model uses to report stop-list results, failures and progress.
 */
package com.welsarix.bts.data.remote.gobis

interface GobisStopsListener {
    fun onStopsLoaded(response: List<StopsGobisItem>)
    fun onFailure(message: String)
    fun onStartProgress()
    fun onStopProgress()
}
