/*
 * Reply to OTP verification, with an optional message and the returned User, both nullable.
 */
package com.welsarix.bts.data.remote.auth.otp

import com.welsarix.bts.data.remote.user.User
import com.google.gson.annotations.SerializedName

data class VerifyOTPResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("user") val user: User? = null
)
