/*
 * Carries the success flag and message returned by the activation call, and writes them to and
 * reads them back from a Parcel.
 */
package com.welsarix.bts.data.remote.wallet.kaspro

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivateKasproResponse(
    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    /**
     * The presence flag is read first, and a second int holds the value only when that flag is 1.
     * So true is stored as 1,1, false as 1,0 and null as a single 0, followed by the message
     * string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable value
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivateKasproResponse> {
        override fun createFromParcel(parcel: Parcel): ActivateKasproResponse {
            return ActivateKasproResponse(parcel)
        }

        override fun newArray(size: Int): Array<ActivateKasproResponse?> {
            return arrayOfNulls(size)
        }
    }
}
