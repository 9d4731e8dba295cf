/*
 * Receives progress, result and failure callbacks from PointViewModel.register.
 */
package com.welsarix.bts.data.remote.point

interface RegisterPointListener {
    fun onSuccess(response: PointRegisterResponse)
    fun onFailure(message: String)
    fun onStartProgress()
    fun onStopProgress()
}
