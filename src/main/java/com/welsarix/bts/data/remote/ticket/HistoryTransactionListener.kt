/*
 * Callbacks for transaction history: first page, more pages, read response, failures, progress
 * start and stop.
 */
package com.welsarix.bts.data.remote.ticket

interface HistoryTransactionListener {
    fun onHistoryTransactionLoaded(response: HistoryTransactionResponse)
    fun onHistoryTransactionLoadMore(response: HistoryTransactionResponse)
    fun onRead(response: ReadHistoryResponse)
    fun onFailure(message: String)
    fun onStartProgress()
    fun onStopProgress()
}
