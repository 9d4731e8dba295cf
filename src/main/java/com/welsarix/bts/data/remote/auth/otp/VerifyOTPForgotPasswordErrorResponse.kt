/*
 * Error body of forgot-password OTP verification, holding just an optional message.
 */
package com.welsarix.bts.data.remote.auth.otp

import com.google.gson.annotations.SerializedName

data class VerifyOTPForgotPasswordErrorResponse(@SerializedName("message") val message: String? = null)
