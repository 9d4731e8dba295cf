package com.welsarix.bts.data.remote.auth.otp

import com.welsarix.bts.data.remote.user.User
import com.google.gson.annotations.SerializedName

/**
 * token is the reset token that NewPasswordActivity sends with the new password.
 */
data class VerifyOTPForgotPasswordResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("token") val token: String? = null
)
