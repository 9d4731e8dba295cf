/*
 * Check-in reply mapped by Gson, carrying optional data, the check-in record, a message, a status
 * flag and an error list whose entries may themselves be null. Every field defaults to null.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckInResponse(
    @field:SerializedName("data")
        val data: DataCheckIn? = null,
    @field:SerializedName("check_in")
        val checkIn: CheckIn? = null,
    @field:SerializedName("message")
        val message: String? = null,
    @field:SerializedName("error")
        val error: List<String?>? = null,
    @field:SerializedName("status")
        val status: Boolean? = null
) : Parcelable
