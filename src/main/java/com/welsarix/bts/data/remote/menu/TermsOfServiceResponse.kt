/*
 * Terms-of-service reply; description is null when the JSON lacks it.
 */
package com.welsarix.bts.data.remote.menu

import com.google.gson.annotations.SerializedName

data class TermsOfServiceResponse(@SerializedName("description") val description: String? = null)
