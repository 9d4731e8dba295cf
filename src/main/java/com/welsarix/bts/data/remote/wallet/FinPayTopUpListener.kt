/*
 * Receives top-up progress, the loaded response, or a failure message.
 */
package com.welsarix.bts.data.remote.wallet

interface FinPayTopUpListener {
    fun onStartProgress()
    fun onStopProgress()

    fun onTopUpLoaded(response: FinPayTopUpResponse)

    fun onFailure(message: String)
}
