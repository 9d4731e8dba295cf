/*
 * Holds an optional message and an optional status that Gson fills from the JSON keys "message"
 * and "status", and implements Parcelable so the object can be passed between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: the message
 * string first, then the status.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReadHistoryResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Nullable values are written as a presence flag followed by the value
        status?.let { data ->
            parcel.writeInt(1)
            parcel.writeInt(if (data) 1 else 0)
        } ?: run {
            // A null status writes only the flag, so the reader must not read a second int after a
            // 0.
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReadHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): ReadHistoryResponse {
            // The flag is read first; a 0 gives a null status, otherwise the next int maps nonzero
            // to true, e.g. ints 1 then 0 give false.
            return ReadHistoryResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReadHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
