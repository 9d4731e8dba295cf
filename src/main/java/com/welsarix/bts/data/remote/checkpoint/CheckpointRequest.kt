/*
 * Holds a route id and a bound value for a checkpoint query, and turns itself into JSON with the
 * keys route_id and bound.
 */
package com.welsarix.bts.data.remote.checkpoint

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CheckpointRequest(@SerializedName("route_id") val id: Int,
                             @SerializedName("bound") val bound: String) : Parcelable {
  constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

  /**
   * Produces Gson JSON: for example, id 5 and bound "A" give {"route_id":5,"bound":"A"}. This fits
   * the JSON body string that CheckPointSource expects.
   */
  override fun toString(): String {
    return Gson().toJson(this)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(bound)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CheckpointRequest> {
      override fun createFromParcel(parcel: Parcel): CheckpointRequest = CheckpointRequest(parcel)

      override fun newArray(size: Int): Array<CheckpointRequest?> = arrayOfNulls(size)
    }
  }
}
