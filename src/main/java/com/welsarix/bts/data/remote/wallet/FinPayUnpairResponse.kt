/*
 * Gson model of an unpair reply: data, message and status, each null when missing from the JSON.
 */
package com.welsarix.bts.data.remote.wallet

import com.google.gson.annotations.SerializedName

data class FinPayUnpairResponse(

    @SerializedName("data")
    val data: DataUnpair? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Boolean? = null
)
