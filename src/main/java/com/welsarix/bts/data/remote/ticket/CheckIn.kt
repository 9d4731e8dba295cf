/*
 * Check-in record mapped by Gson, where @SerializedName binds each JSON key to a property, for
 * example ticket_number to ticketNumber. Every field is nullable and defaults to null, so missing
 * keys leave nulls. Timestamps and coordinates stay raw strings with no parsing.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckIn(
    @field:SerializedName("coordinate")
        val coordinate: String? = null,
    @field:SerializedName("date_time")
        val dateTime: String? = null,
    @field:SerializedName("updated_at")
        val updatedAt: String? = null,
    @field:SerializedName("imei")
        val imei: String? = null,
    @field:SerializedName("created_at")
        val createdAt: String? = null,
    @field:SerializedName("id")
        val id: Int? = null,
    @field:SerializedName("ticket_number")
        val ticketNumber: String? = null
): Parcelable
