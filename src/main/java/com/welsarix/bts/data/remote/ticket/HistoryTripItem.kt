/*
 * Carries the summary of one past trip, which is its order id, date, origin, destination and
 * status names. It is parcelled as five fields that are written and read in the same order.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable

data class HistoryTripItem(
    val orderId: Int,
    val date: String,
    val fromName: String? = null,
    val destName: String? = null,
    val statusName: String? = null,
) : Parcelable {
    /**
     * date is always written from a non-null String, so the cast holds for parcels produced by
     * writeToParcel. The three optional names rely on readString returning null whenever null was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderId)
        parcel.writeString(date)
        parcel.writeString(fromName)
        parcel.writeString(destName)
        parcel.writeString(statusName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryTripItem> {
        override fun createFromParcel(parcel: Parcel): HistoryTripItem {
            return HistoryTripItem(parcel)
        }

        override fun newArray(size: Int): Array<HistoryTripItem?> {
            return arrayOfNulls(size)
        }
    }

}
