/*
 * Callback interface that reports progress start and stop, a loaded RouteResponse, or a failure
 * message.
 */
package com.welsarix.bts.data.remote.settings

interface RouteListener {
    fun onFailure(message: String)
    fun onRouteLoaded(response: RouteResponse)
    fun onStartProgress()
    fun onStopProgress()
}
