/*
 * Wraps a checkpoint API reply: a nullable list of DataItemCheckPoint and a nullable success flag,
 * which Gson decodes and which travel between components as a Parcelable. The constructor and
 * writeToParcel share one layout. The list is written as a presence flag, a count and the items,
 * and success as a presence flag and a value.
 */
package com.welsarix.bts.data.remote.checkpoint

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckPointResponse(@SerializedName("data") val data: List<DataItemCheckPoint>? = null,
                              @SerializedName("success") val success: Boolean? = null) : Parcelable {
  // Each nullable value is preceded by a presence flag (0 = null)
  constructor(parcel: Parcel) : this(
          if (parcel.readInt() == 0) null else readItems(parcel),
          if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
  
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val data = this.data
    if (data == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(data.size)
      for (point in data) {
        point.writeToParcel(parcel, flags)
      }
    }
    val success = this.success
    if (success == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (success) 1 else 0)
    }
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<CheckPointResponse> {
      override fun createFromParcel(source: Parcel): CheckPointResponse {
        return CheckPointResponse(source)
      }
      
      override fun newArray(size: Int): Array<CheckPointResponse?> = arrayOfNulls(size)
    }

    /**
     * Reads the count that writeToParcel wrote, then that many items through DataItemCheckPoint's
     * CREATOR. A count of 0 yields an empty list, not null.
     */
    private fun readItems(parcel: Parcel): List<DataItemCheckPoint> {
      val count = parcel.readInt()
      val list = ArrayList<DataItemCheckPoint>(count)
      for (i in 0 until count) {
        list.add(DataItemCheckPoint.CREATOR.createFromParcel(parcel))
      }
      return list
    }
  }
}
