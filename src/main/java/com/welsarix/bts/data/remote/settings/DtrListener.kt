/*
 * Callbacks for a DTR screen: starting and stopping progress, a failure message, and the results
 * of the all-list and single DTR loads.
 */
package com.welsarix.bts.data.remote.settings

interface DtrListener {
    fun onFailure(string: String)
    fun onStartProgress()
    fun onStopProgress()
    fun onDtrAllLoaded(response: DtrAllResponse)
    fun onDtrLoaded(response: DtrResponse)
}
