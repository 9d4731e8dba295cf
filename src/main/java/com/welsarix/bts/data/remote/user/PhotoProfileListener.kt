/*
 * Callbacks for profile photo upload progress, its response, or failure.
 */
package com.welsarix.bts.data.remote.user

interface PhotoProfileListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onPhotoProfileUploaded(response: ProfileResponse)
    fun onFailure(message: String)
}
