/*
 * Gson model of a top-up reply; data, message and status each stay null when absent.
 */
package com.welsarix.bts.data.remote.wallet

import com.google.gson.annotations.SerializedName

data class FinPayTopUpResponse(

    @SerializedName("data")
    val data: DataTopUp? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Boolean? = null
)
