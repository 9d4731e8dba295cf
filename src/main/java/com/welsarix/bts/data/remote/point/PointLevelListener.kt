/*
 * Callbacks for loading point levels and the point program, plus progress and failure signals.
 */
package com.welsarix.bts.data.remote.point

interface PointLevelListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onFailure(message:String)
    fun onLevelLoaded(response: PointLevelResponse)
    fun onPointProgramLoaded(response: PointProgramResponse)
}
