/*
 * Password-change reply with a message and two tokens, token and token_route, each null when
 * missing.
 */
package com.welsarix.bts.data.remote.user

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("token_route") val token_route: String? = null
)
