/*
 * Wraps a confirmation reply of nested data, message and status from JSON and makes it Parcelable.
 * DataConfirmation's own parcel output is nested inside this one.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FinPayConfirmationResponse(
        @SerializedName("data")
        val data: DataConfirmation? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("status")
        val status: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field gets a 0 or 1 presence flag, and the nested object writes its fields
        // directly after its flag.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        // Parcel has no nullable Boolean, so status takes two ints: true becomes 1 then 1, false
        // becomes 1 then 0, and null is just 0.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinPayConfirmationResponse> {
        override fun createFromParcel(parcel: Parcel): FinPayConfirmationResponse {
            return FinPayConfirmationResponse(
                    if (parcel.readInt() == 0) null else DataConfirmation.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FinPayConfirmationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
