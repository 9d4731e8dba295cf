/*
 * Holds the optional message field parsed from the OTP request reply.
 */
package com.welsarix.bts.data.remote.auth.otp

import com.google.gson.annotations.SerializedName

data class RequestOTPResponse(@SerializedName("message") val message: String? = null)
