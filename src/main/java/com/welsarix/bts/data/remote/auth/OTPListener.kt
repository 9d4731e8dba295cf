/*
 * Defines the callbacks for sending and verifying an OTP: progress, the sent message, the verified
 * response and the failure text.
 */
package com.welsarix.bts.data.remote.auth

import com.welsarix.bts.data.remote.auth.otp.VerifyOTPResponse

interface OTPListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onOTPSend(message : String)
    fun onSuccessVerified(response: VerifyOTPResponse)
    fun onFailure(message : String)
}
