/*
 * Defines the callbacks for the forgot-password OTP flow: progress start and stop, the response of
 * each step, and the failure text.
 */
package com.welsarix.bts.data.remote.auth

import com.welsarix.bts.data.remote.auth.otp.GetOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPForgotPasswordResponse

interface OTPForgotPasswordListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onGetOTPForgotPassword(response: GetOTPForgotPasswordResponse)
    fun onVerifyOTPForgotPassword(response: VerifyOTPForgotPasswordResponse)
    fun onFailure(message: String)
}
