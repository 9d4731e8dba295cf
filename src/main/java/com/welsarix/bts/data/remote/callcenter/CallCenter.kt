/*
 * Holds a phone number and area pair that Gson fills from JSON. It is passed between Android
 * components as a Parcelable by writing and reading both strings in a fixed order.
 */
package com.welsarix.bts.data.remote.callcenter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CallCenter(@SerializedName("number") val number: String? = null,
                      @SerializedName("area") val area: String? = null) : Parcelable {
  /**
   * Reads number and then area, the order writeToParcel uses; if either side changes order, the
   * two fields come back swapped.
   */
  constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())
  
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(number)
    parcel.writeString(area)
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<CallCenter> {
      override fun createFromParcel(source: Parcel): CallCenter {
        return CallCenter(source)
      }
      
      override fun newArray(size: Int): Array<CallCenter?> = arrayOfNulls(size)
    }
  }
}
