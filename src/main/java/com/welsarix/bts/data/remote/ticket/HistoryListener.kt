/*
 * Callbacks for trip history loading: first page, later pages, failures, progress.
 */
package com.welsarix.bts.data.remote.ticket

interface HistoryListener {
    fun onHistoryLoaded(response: HistoryTripResponse)
    fun onHistoryLoadedMore(response: HistoryTripResponse)
    fun onFailure(message: String)
    fun onStartProgress()
    fun onStopProgress()
}
