/*
 * Wraps a server reply made of optional data, an optional success flag and an optional message.
 * Parcelling writes a 0/1 presence marker before both data and success. Data writes itself inline
 * through its own writeToParcel and is rebuilt through Data.CREATOR at the matching position.
 */
package com.welsarix.bts.data.remote.findplace

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoutePoiResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Success takes two ints, the marker and then 1 or 0, so false becomes 1,0 and null
            // becomes a single 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoutePoiResponse> {
        override fun createFromParcel(parcel: Parcel): RoutePoiResponse {
            // The arguments are read left to right in write order. The success expression only
            // reads its value int when the marker is nonzero.
            return RoutePoiResponse(
                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoutePoiResponse?> {
            return arrayOfNulls(size)
        }
    }
}
