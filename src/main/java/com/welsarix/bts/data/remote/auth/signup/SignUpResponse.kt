/*
 * Registration reply carrying a token and the created user, either possibly null.
 */
package com.welsarix.bts.data.remote.auth.signup

import com.welsarix.bts.data.remote.user.User
import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("user") val user: User? = null
)
