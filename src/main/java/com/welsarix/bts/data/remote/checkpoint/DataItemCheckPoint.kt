/*
 * Parcelable schedule entry for one vehicle, read from JSON by Gson and flattened to a Parcel. The
 * Parcel layout is positional, so the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Each nullable number and the Boolean travels as a presence int
 * followed by its value.
 */
package com.welsarix.bts.data.remote.checkpoint

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One bus on the checkpoint schedule: the stop it left, the next stop and when it reaches it.
 * stopDistance is in metres.
 */
data class DataItemCheckPoint(@SerializedName("vehicle_reg_no") val vehicleRegNo: String? = null,
                              @SerializedName("stop_name") val stopName: String? = null,
                              @SerializedName("stop_latitude") val stopLatitude: Double? = null,
                              @SerializedName("stop_longitude") val stopLongitude: Double? = null,
                              @SerializedName("next_stop_name") val nextStopName: String? = null,
                              @SerializedName("next_stop_arrived_eta") val nextStopArrivedEta: String? = null,
                              @SerializedName("stop_distance") val stopDistance: Double? = null,
                              @SerializedName("is_arrival") val isArrival: Boolean? = null) : Parcelable {
  // Each nullable number is preceded by a presence flag (0 = null)
  constructor(parcel: Parcel) : this(
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          if (parcel.readInt() == 0) null else parcel.readInt() != 0)

  /**
   * Write order is two strings, two flagged doubles, two strings, a flagged double, then a flagged
   * boolean. Adding a field means changing both sides at the same position.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(vehicleRegNo)
    parcel.writeString(stopName)
    writeDouble(parcel, stopLatitude)
    writeDouble(parcel, stopLongitude)
    parcel.writeString(nextStopName)
    parcel.writeString(nextStopArrivedEta)
    writeDouble(parcel, stopDistance)
    // The Boolean takes two ints when present: true writes 1 then 1, false writes 1 then 0, and
    // null writes only 0.
    if (isArrival == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isArrival) 1 else 0)
    }
  }

  /**
   * Example: 2.5 writes 1 then 2.5, while null writes only 0, which the reader maps back to null.
   */
  private fun writeDouble(parcel: Parcel, value: Double?) {
    if (value == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(value)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<DataItemCheckPoint> {
      override fun createFromParcel(source: Parcel): DataItemCheckPoint {
        return DataItemCheckPoint(source)
      }

      override fun newArray(size: Int): Array<DataItemCheckPoint?> = arrayOfNulls(size)
    }
  }
}
