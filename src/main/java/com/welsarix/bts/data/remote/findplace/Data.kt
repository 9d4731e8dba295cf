/*
 * Holds one place result parsed from JSON by Gson, with a name, city, coordinates, distance, codes
 * and an optional list of route entries, and lets it be passed through an Android Parcel. Writing
 * and reading must visit the fields in exactly the constructor's order, because createFromParcel
 * passes values to the constructor by position. Each nullable number goes out as a 0/1 presence
 * flag followed by the value only when it is present. The route list is written and read through
 * GetRouteItem's own Parcelable methods.
 */
package com.welsarix.bts.data.remote.findplace

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(

	@SerializedName("poi_name")
	val poiName: String? = null,

	@SerializedName("city_name")
	val cityName: String? = null,

	@SerializedName("distance")
	val distance: Double? = null,

	@SerializedName("latitude")
	val latitude: Double? = null,

	@SerializedName("city_code")
	val cityCode: Int? = null,

	@SerializedName("get_route")
	val getRoute: List<GetRouteItem>? = null,

	@SerializedName("poi_id")
	val poiId: Int? = null,

	@SerializedName("longitude")
	val longitude: Double? = null
) : Parcelable {

    /**
     * Strings go through writeString without a flag, since Parcel carries null strings itself;
     * numbers need the flag. For example, distance = null writes only 0, while distance = 2.5
     * writes 1 and then 2.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poiName)
        parcel.writeString(cityName)
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (cityCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityCode)
        }
        // The list is written as the presence flag, then the element count, then each item in
        // order, so the reader knows how many GetRouteItem records to consume.
        if (getRoute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(getRoute.size)
            for (item in getRoute) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (poiId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(poiId)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        /**
         * Each argument is read in the constructor's order; when a flag reads 0, no value is
         * consumed, so the next read starts at the following field's data.
         */
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else arrayListOf<GetRouteItem>().apply {repeat(parcel.readInt()){add(GetRouteItem.CREATOR.createFromParcel(parcel))}},
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
