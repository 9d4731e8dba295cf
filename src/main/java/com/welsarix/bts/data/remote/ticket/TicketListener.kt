/*
 * Declares two callbacks that signal when progress starts and stops.
 */
package com.welsarix.bts.data.remote.ticket

interface TicketListener {
	fun onStartProgress()
	fun onStopProgress()
}
