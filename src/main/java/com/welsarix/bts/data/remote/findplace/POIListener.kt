/*
 * Callbacks a screen implements to receive POI search and route results, progress changes and
 * failure messages.
 */
package com.welsarix.bts.data.remote.findplace

interface POIListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onSearchLoaded(response: SearchPlaceResponse)
    fun onRoutePoiLoaded(response: RoutePoiResponse)
    fun onFailure(message: String)
}
