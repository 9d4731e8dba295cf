/*
 * Holds one stop from a route's outbound list. Gson fills it from JSON through the SerializedName
 * keys, and it can travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the thirteen fields in exactly the same order. Strings are written
 * directly. Each nullable number is written as an Int flag followed by its value only when
 * present. CREATOR is the entry point the platform uses to rebuild instances from a Parcel.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON object missing any key still deserializes, and
 * callers must null-check each field.
 */
data class RouteStopsOutboundItem(
    @SerializedName("address") val address: String? = null,
    @SerializedName("owner_id") val ownerId: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("bound") val bound: String? = null,
    @SerializedName("stop_code") val stopCode: String? = null,
    @SerializedName("stop_name") val stopName: String? = null,
    @SerializedName("sequence") val sequence: Int? = null,
    @SerializedName("eta") val eta: Int? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("pic_url") val picUrl: String? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("stop_duration") val stopDuration: Int? = null,
    @SerializedName("longitude") val longitude: Double? = null
) : Parcelable {
    // Nullable numbers are stored as a presence flag (0 = null) followed by the value
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readDouble(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readDouble()
    )

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Mirrors the constructor above field by field. If, say, latitude is null, only an Int 0 is
     * written in its slot. The constructor then reads that 0 and skips the Double, keeping the
     * following bound string aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(address)
        writeString(ownerId)
        if (latitude == null) writeInt(0) else {
            writeInt(1)
            writeDouble(latitude)
        }
        writeString(bound)
        writeString(stopCode)
        writeString(stopName)
        if (sequence == null) writeInt(0) else {
            writeInt(1)
            writeInt(sequence)
        }
        if (eta == null) writeInt(0) else {
            writeInt(1)
            writeInt(eta)
        }
        // id is a Long, so it pairs writeLong here with readLong in the constructor. Using
        // writeInt on either side alone would shift every later field.
        if (id == null) writeInt(0) else {
            writeInt(1)
            writeLong(id)
        }
        writeString(picUrl)
        writeString(updated)
        if (stopDuration == null) writeInt(0) else {
            writeInt(1)
            writeInt(stopDuration)
        }
        if (longitude == null) writeInt(0) else {
            writeInt(1)
            writeDouble(longitude)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where the Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RouteStopsOutboundItem> =
            object : Parcelable.Creator<RouteStopsOutboundItem> {
                override fun createFromParcel(source: Parcel): RouteStopsOutboundItem =
                    RouteStopsOutboundItem(source)

                // Returns an array of nulls of the requested size for the platform to fill when
                // unparcelling arrays of this type.
                override fun newArray(size: Int): Array<RouteStopsOutboundItem?> =
                    arrayOfNulls(size)
            }
    }
}
