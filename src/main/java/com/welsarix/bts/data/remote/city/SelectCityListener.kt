/*
 * Callbacks that SelectCityViewModel uses to report progress, loaded cities or a failure message.
 */
package com.welsarix.bts.data.remote.city

interface SelectCityListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onCityLoaded(response: SelectCityResponse)
    fun onFailure(message: String)
}
