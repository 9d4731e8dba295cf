/*
 * Callbacks for a point-detail request: progress start and stop, an error message, or the loaded
 * PointDetailResponse.
 */
package com.welsarix.bts.data.remote.point

interface PointDetailListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onFailure(message:String)
    fun onLoadDetail(response: PointDetailResponse)
}
