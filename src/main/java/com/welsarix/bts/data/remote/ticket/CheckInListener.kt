/*
 * Callbacks that report check-in success, failure messages, and the start and stop of progress.
 */
package com.welsarix.bts.data.remote.ticket

interface CheckInListener {
    fun onCheckInSuccess(response: CheckInResponse)
    fun onFailure(message: String)
    fun onStartProgress()
    fun onStopProgress()
}
