/*
 * Sign-in reply with a success flag, message, auth token and user, each null when absent from the
 * JSON.
 */
package com.welsarix.bts.data.remote.auth.signin

import com.welsarix.bts.data.remote.user.User
import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("user") val user: User? = null
)
