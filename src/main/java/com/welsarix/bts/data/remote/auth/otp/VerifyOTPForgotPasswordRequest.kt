/*
 * Request body pairing email and otp; toString serializes it to JSON under those two keys.
 */
package com.welsarix.bts.data.remote.auth.otp

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class VerifyOTPForgotPasswordRequest(
    @SerializedName("email") val email: String,
    @SerializedName("otp") val otp: String
) {
    override fun toString(): String = Gson().toJson(this)
}
