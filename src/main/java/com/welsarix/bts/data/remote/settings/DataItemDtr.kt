/*
 * Holds a vehicle's registration, timestamp, latitude, speed and longitude from JSON under the
 * same keys and in the same parcel layout as DataDtrItem, but as a separate type. A parcel written
 * by one type's writeToParcel must be read by that type's own CREATOR.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataItemDtr(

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
        // Null strings are allowed here: writeString handles null and readString returns it.
        parcel.writeString(vehicleRegNo)
        parcel.writeString(gpsTimeStamp)
        // Example: speed null writes int 0 only, while 40.0 writes int 1 then 40.0. The reader
        // skips the double when it sees 0.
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

    companion object CREATOR : Parcelable.Creator<DataItemDtr> {
        override fun createFromParcel(parcel: Parcel): DataItemDtr {
            // Reads run left to right, matching the write order field by field.
            return DataItemDtr(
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
        override fun newArray(size: Int): Array<DataItemDtr?> {
            return arrayOfNulls(size)
        }
    }
}
