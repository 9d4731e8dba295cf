/*
 * Holds the point-program reply: an optional DataPointProgram payload, a server message and a
 * success flag. Gson fills it from JSON through the SerializedName keys, and as a Parcelable it
 * can pass between Android components.
 */
package com.welsarix.bts.data.remote.point

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PointProgramResponse(
    @SerializedName("data")
    val `data`: DataPointProgram? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {

    // Nullable values are preceded by an int flag: 0 = null, 1 = present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields right after the flag, so createFromParcel
            // must hand that same parcel position to DataPointProgram's CREATOR.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        val status = this.status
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

    companion object CREATOR : Parcelable.Creator<PointProgramResponse> {
        override fun createFromParcel(parcel: Parcel): PointProgramResponse {
            // Kotlin evaluates these arguments left to right, which matches the write order. For
            // status, a first int of 0 gives null; otherwise the second int decides, so 1 then 0
            // reads back as false.
            return PointProgramResponse(
                if (parcel.readInt() == 0) null else DataPointProgram.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<PointProgramResponse?> {
            return arrayOfNulls(size)
        }
    }
}
