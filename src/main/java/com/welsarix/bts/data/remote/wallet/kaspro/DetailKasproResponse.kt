/*
 * Wraps the account detail reply: a success flag, a message and the nested Data. Parceling writes
 * the nullable boolean as a flag plus a value, then the message, then a flag before Data. Data
 * writes its fields inline rather than as a separate Parcelable record.
 */
package com.welsarix.bts.data.remote.wallet.kaspro

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailKasproResponse(
    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: Data? = null
) : Parcelable {
    /**
     * Data.CREATOR is called only after its flag reads as non-zero. It consumes exactly the fields
     * Data wrote, which leaves the parcel at the right position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes each nullable value
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(message)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flags are passed through so Data writes into the same stream, and the
            // constructor above must read them back in this order.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailKasproResponse> {
        override fun createFromParcel(parcel: Parcel): DetailKasproResponse {
            return DetailKasproResponse(parcel)
        }

        override fun newArray(size: Int): Array<DetailKasproResponse?> {
            return arrayOfNulls(size)
        }
    }
}
