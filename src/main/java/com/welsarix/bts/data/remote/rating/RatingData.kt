/*
 * Holds a rating's status and name. Gson reads them from JSON through the SerializedName keys, and
 * the class passes between Android components as a Parcelable.
 */
package com.welsarix.bts.data.remote.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingData(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {

    /**
     * Writes status and then name. createFromParcel reads them back in this same order, so both
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingData> {
        override fun createFromParcel(parcel: Parcel): RatingData {
            return RatingData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RatingData?> {
            return arrayOfNulls(size)
        }
    }
}
