/*
 * Gson model of a reply holding one optional message string.
 */
package com.welsarix.bts.data.remote.user

import com.google.gson.annotations.SerializedName

data class ProfileResponse(@SerializedName("message") val message: String? = null)
