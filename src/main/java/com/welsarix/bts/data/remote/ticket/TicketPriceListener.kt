/*
 * Callbacks that report the progress, result and failure of a ticket price load.
 */
package com.welsarix.bts.data.remote.ticket

interface TicketPriceListener {
    fun onStartProgress()
    fun onTicketPricesLoaded(response: TicketPriceResponse)
    fun onStopProgress()
    fun onFailure(message: String)
}
