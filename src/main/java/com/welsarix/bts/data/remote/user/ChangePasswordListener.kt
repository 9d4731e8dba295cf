/*
 * Progress, success and failure callbacks for a password change request.
 */
package com.welsarix.bts.data.remote.user

interface ChangePasswordListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onPasswordUpdated(response: ChangePasswordResponse)
    fun onFailure(message: String)
}
