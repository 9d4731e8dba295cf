/*
 * Holds a coordinate pair as strings plus a POI id, which Gson turns into JSON through toString
 * and Android can pass between components as a Parcelable. writeToParcel and CREATOR must handle
 * the fields in the same order: latitude, longitude, then poiId.
 */
package com.welsarix.bts.data.remote.findplace

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class GetRoutePoiRequest(
    @SerializedName("lat") val latitude: String,
    @SerializedName("long") val longitude: String,
    @SerializedName("poi_id") val poiId: Int
) : Parcelable {

    override fun toString(): String {
        // Gson uses the SerializedName keys, so the output JSON reads lat, long and poi_id, not
        // the property names.
        return Gson().toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeInt(poiId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetRoutePoiRequest> {
            override fun createFromParcel(parcel: Parcel): GetRoutePoiRequest {
                // The reads follow the writeToParcel order exactly; changing either side would put
                // longitude into latitude or misread the Int.
                return GetRoutePoiRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GetRoutePoiRequest?> {
                return arrayOfNulls(size)
            }
        }

    }
}
