/*
 * Holds the unpair result from JSON and makes it Parcelable. It writes the status string, then a
 * flagged nullable Double, then the phone number, and createFromParcel reads them back in the same
 * order.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataUnpair(
        @SerializedName("unpair_status")
        val unpairStatus: String? = null,

        @SerializedName("processing_time")
        val processingTime: Double? = null,

        @SerializedName("phone_number")
        val phoneNumber: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unpairStatus)
        // Zero stands for a null time, and one means a Double follows, so the reader knows whether
        // to call readDouble.
        if (processingTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(processingTime)
        }
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataUnpair> {
        override fun createFromParcel(parcel: Parcel): DataUnpair {
            return DataUnpair(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString())
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<DataUnpair?> {
            return arrayOfNulls(size)
        }
    }
}
