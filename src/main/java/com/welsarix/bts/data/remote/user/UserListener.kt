/*
 * Callbacks a profile caller receives: progress toggles, loaded or updated profile results, and
 * failure text.
 */
package com.welsarix.bts.data.remote.user

interface UserListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onProfileLoaded(response: UserResponse)
    fun onProfileUpdated(response: ProfileResponse)
    fun onFailure(message: String)
}
