/*
 * Callbacks for one checkpoint load: progress start and stop, the result, or a failure message.
 */
package com.welsarix.bts.data.remote.checkpoint

interface CheckPointListener {
  fun onCheckPointLoaded(response: CheckPointResponse)

  fun onFailure(message: String)

  fun onStartProgress()

  fun onStopProgress()
}
