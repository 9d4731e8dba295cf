/*
 * Holds a vehicle's registration, timestamp, latitude, speed and longitude, filled from JSON
 * through Gson's SerializedName keys, and carries them across Android Parcels. writeToParcel and
 * createFromParcel must handle the fields in the same order: two strings, then latitude, speed and
 * longitude. Changing the order on only one side shifts every later read.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataDtrItem(

    @field:SerializedName("vehicle_reg_no")
    val vehicleRegNo: String? = null,

    @field:SerializedName("gps_time_stamp")
    val gpsTimeStamp: String? = null,

    @field:SerializedName("latitude")
    val latitude: Double? = null,

    @field:SerializedName("speed")
    val speed: Double? = null,

    @field:SerializedName("longitude")
    val longitude: Double? = null
) : Parcelable {

    // Each nullable Double is written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the strings need no presence flag, and readString gives the
        // null back.
        parcel.writeString(vehicleRegNo)
        parcel.writeString(gpsTimeStamp)
        // Example: latitude 12.5 writes int 1 then 12.5, while null writes only int 0, so the
        // reader must check the flag before reading a double.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (speed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(speed)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    /**
     * Zero means no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataDtrItem> {
        override fun createFromParcel(parcel: Parcel): DataDtrItem {
            // Kotlin evaluates these arguments left to right, which keeps them in write order.
            // Each flag read decides whether the next double is consumed.
            return DataDtrItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Parcel uses this when reading arrays of this type, and every slot starts null.
         */
        override fun newArray(size: Int): Array<DataDtrItem?> {
            return arrayOfNulls(size)
        }
    }
}
