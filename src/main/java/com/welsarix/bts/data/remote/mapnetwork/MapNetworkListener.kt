/*
 * Callbacks for starting and stopping progress, for a loaded response, and for an error message.
 */
package com.welsarix.bts.data.remote.mapnetwork

interface MapNetworkListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onMapNetworkLoaded(mapNetworkResponse: MapNetworkResponse)
    fun onFailure(error: String)
}
