/*
 * Settings reply mapped by Gson, holding optional data and error parts that stay null when the
 * JSON omits them; @Parcelize makes it Parcelable.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsResponse(
    @field:SerializedName("data")
        val data: Data? = null,
    @field:SerializedName("error")
        val error: Error? = null
) : Parcelable
