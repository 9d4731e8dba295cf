/*
 * Holds one point-of-interest record from the search response, and it is written into
 * SearchPlaceResponse's dataPoi list inside the same Parcel. Nullable numbers use a presence flag
 * followed by the value, strings are written directly, and getRoute, whose type is Any?, goes
 * through writeValue and readValue. The constructor reads in the same order that writeToParcel
 * writes: poiId, poiName, cityCode, cityName, latitude, longitude, distance, then getRoute.
 */
package com.welsarix.bts.data.remote.findplace

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StopsPoiItem(
    @field:SerializedName("poi_id")
    val poiId: Int? = null,

    @field:SerializedName("poi_name")
    val poiName: String? = null,

    @field:SerializedName("city_code")
    val cityCode: Int? = null,

    @field:SerializedName("city_name")
    val cityName: String? = null,

    @field:SerializedName("latitude")
    val latitude: Double? = null,

    @field:SerializedName("longitude")
    val longitude: Double? = null,

    @field:SerializedName("distance")
    val distance: Double? = null,

    @field:SerializedName("get_route")
    val getRoute: Any? = null
) : Parcelable {
    /**
     * The flag-then-value reads depend on Kotlin evaluating the arguments left to right. readValue
     * needs this class's loader to resolve any class name that writeValue recorded for getRoute.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readValue(StopsPoiItem::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null poiId writes only 0. A poiId of 7 writes 1 and then 7.
        if (poiId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(poiId)
        }
        parcel.writeString(poiName)
        // cityCode uses the same flag scheme as poiId, since it is also a nullable Int.
        if (cityCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityCode)
        }
        parcel.writeString(cityName)
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        // writeValue writes a type tag before the value so readValue can rebuild it. A value of a
        // type that Parcel cannot marshal throws here.
        parcel.writeValue(getRoute)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * SearchPlaceResponse calls this CREATOR directly for each list item.
     */
    companion object CREATOR : Parcelable.Creator<StopsPoiItem> {
        override fun createFromParcel(parcel: Parcel): StopsPoiItem {
            return StopsPoiItem(parcel)
        }

        override fun newArray(size: Int): Array<StopsPoiItem?> {
            return arrayOfNulls(size)
        }
    }
}
