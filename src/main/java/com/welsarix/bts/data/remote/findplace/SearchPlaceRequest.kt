/*
 * Builds a place search request from a city code, latitude and longitude as strings, and a name.
 * The SerializedName keys set the JSON field names. toString returns Gson JSON, and the Parcelable
 * methods copy the four fields in one fixed order.
 */
package com.welsarix.bts.data.remote.findplace

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SearchPlaceRequest(
    @SerializedName("city_code")
    val cityCode: Int,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("long")
    val long: String,
    @SerializedName("name")
    val name: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cityCode)
        parcel.writeString(lat)
        parcel.writeString(long)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Produces JSON such as {"city_code":3,"lat":"1.2","long":"3.4","name":"x"} instead of the
     * default data-class text, and builds a new Gson on each call.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<SearchPlaceRequest> {
        /**
         * Reads in write order: the int first, then lat, long and name.
         */
        override fun createFromParcel(parcel: Parcel): SearchPlaceRequest {
            return SearchPlaceRequest(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchPlaceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
