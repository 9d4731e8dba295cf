/*
 * Holds one stop record from the search response, with every field nullable and defaulting to null
 * when Gson finds no matching key. In the Parcel, each nullable Int or Double is written as a
 * presence flag followed by the value only when present. Strings are written directly, because a
 * Parcel string can itself be null. The constructor reads back in exactly the order writeToParcel
 * writes, so adding a field means inserting it at the same position on both sides.
 */
package com.welsarix.bts.data.remote.findplace

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StopsItem(
    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("owner_id")
    val ownerId: String? = null,

    @field:SerializedName("stop_name")
    val stopName: String? = null,

    @field:SerializedName("stop_code")
    val stopCode: String? = null,

    @field:SerializedName("address")
    val address: String? = null,

    @field:SerializedName("longitude")
    val longitude: Double? = null,

    @field:SerializedName("latitude")
    val latitude: Double? = null,

    @field:SerializedName("pic_url")
    val picUrl: String? = null,

    @field:SerializedName("updated")
    val updated: String? = null,

    @field:SerializedName("distance")
    val distance: Double? = null
) : Parcelable {
    /**
     * Arguments are evaluated in order, so each flag read comes right before its value. For
     * example, id null and longitude 106.8 produce 0, then four strings, then 1 and 106.8.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeInt has no null form, so a lone 0 marks a missing id. An id of 42 writes 1 and then
        // 42.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // These strings need no flag because writeString encodes null and readString returns it
        // unchanged.
        parcel.writeString(ownerId)
        parcel.writeString(stopName)
        parcel.writeString(stopCode)
        parcel.writeString(address)
        // Longitude comes before latitude here, matching the constructor, which is the reverse of
        // the StopsPoiItem order.
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeString(picUrl)
        parcel.writeString(updated)
        // Distance is the last value, so the reader stops right after it and the next item in a
        // list starts there.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StopsItem> {
        override fun createFromParcel(parcel: Parcel): StopsItem {
            return StopsItem(parcel)
        }

        override fun newArray(size: Int): Array<StopsItem?> {
            return arrayOfNulls(size)
        }
    }
}
