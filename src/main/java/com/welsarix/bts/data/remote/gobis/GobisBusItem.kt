/*
 * Holds one bus position record parsed by Gson from the tracking endpoint and lets it pass between
 * Android components as a Parcelable; every field is nullable text except the integer direction.
 */
package com.welsarix.bts.data.remote.gobis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GobisBusItem(
    @SerializedName("kodebus")
    val kodeBus: String? = null,
    @SerializedName("gpstime")
    val gpsTime: String? = null,
    @SerializedName("lat")
    val lat: String? = null,
    @SerializedName("lon")
    val lon: String? = null,
    @SerializedName("speed")
    val speed: String? = null,
    @SerializedName("direct")
    val direct: Int? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<GobisBusItem> {
        /**
         * Reads the five strings in exactly the order writeToParcel writes them, then the
         * direction; changing the order in one method but not the other shifts every field.
         */
        override fun createFromParcel(parcel: Parcel): GobisBusItem {
            return GobisBusItem(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(),
                // a leading 0 marks a null direction, 1 a present one
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GobisBusItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kodeBus)
        parcel.writeString(gpsTime)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(speed)
        // A Parcel int cannot hold null, so a flag goes first: direct = 90 writes 1 then 90, while
        // null writes only 0.
        if (direct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(direct)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
