/*
 * Wraps a balance reply of nested Data, message and status from JSON and makes it Parcelable. It
 * uses the same flag-then-value layout as the confirmation response.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FinPayGetBalanceResponse(
        @SerializedName("data")
        val data: Data? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("status")
        val status: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            // Data writes its fields inline here, so Data.CREATOR must read them back from this
            // same position.
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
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

    companion object CREATOR : Parcelable.Creator<FinPayGetBalanceResponse> {
        override fun createFromParcel(parcel: Parcel): FinPayGetBalanceResponse {
            // The reader takes the presence flag before each nullable value. A 0 yields null
            // without consuming anything more, which keeps message and status aligned.
            return FinPayGetBalanceResponse(
                    if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FinPayGetBalanceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
