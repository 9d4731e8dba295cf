/*
 * Callbacks through which SettingViewModel reports settings progress, results and failures.
 */
package com.welsarix.bts.data.remote.settings

interface SettingsListener {
    fun onSettingResponse(response: SettingsResponse)
    fun onStartProgress()
    fun onStopProgress()
    fun onFailure(message: String)
}
