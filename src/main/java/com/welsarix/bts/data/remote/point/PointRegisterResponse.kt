/*
 * Wraps the reply to a point registration: an optional DataPointRegister payload, a server message
 * and a success flag. Gson maps the JSON keys, and Parcelable carries the object across Android
 * components. Writing and reading share one fixed order: data, message, status.
 */
package com.welsarix.bts.data.remote.point

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PointRegisterResponse(
    @SerializedName("data")
    val `data`: DataPointRegister? = null,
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
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Storing the boolean as a second int after the presence flag keeps null, false and
            // true as three distinct parcel states: 0; 1,0; 1,1.
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointRegisterResponse> {
        override fun createFromParcel(parcel: Parcel): PointRegisterResponse {
            // Reads happen in argument order. If DataPointRegister's CREATOR reads more or fewer
            // values than its writeToParcel wrote, every later field shifts.
            return PointRegisterResponse(
                if (parcel.readInt() == 0) null else DataPointRegister.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<PointRegisterResponse?> {
            return arrayOfNulls(size)
        }
    }
}
