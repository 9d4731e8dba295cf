/*
 * Holds a route id, a sequence number and a latitude/longitude pair, mapped from JSON by Gson and
 * made Parcelable. All four values are nullable and are written in a fixed order, each behind its
 * own presence flag. createFromParcel reads them back in that same order, so the two methods must
 * change together.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoutePointsItem(

	@field:SerializedName("route_id")
	val routeId: Long? = null,

	@field:SerializedName("sequential")
	val sequential: Int? = null,

	@field:SerializedName("latitude")
	val latitude: Double? = null,

	@field:SerializedName("longitude")
	val longitude: Double? = null
) : Parcelable {

	// Each nullable value is preceded by a 0/1 presence flag
	override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: when all four values are null, the Parcel gets four ints of 0 and no payload.
        // With only latitude set, it gets 0, 0, 1, the latitude double, and then 0.
        if (routeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(routeId)
        }
        if (sequential == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sequential)
        }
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
    }

	override fun describeContents(): Int {
        return 0}

	companion object CREATOR : Parcelable.Creator<RoutePointsItem>{
        override fun createFromParcel(parcel: Parcel): RoutePointsItem{
            // Each flag is read just before its value, in the order they were written; reading
            // them in any other order would mix up the coordinates and ids.
            return RoutePointsItem(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null)}

        /**
         * Required by Parcelable.Creator: returns an array of the given size in which every slot
         * is null.
         */
        override fun newArray(size: Int): Array<RoutePointsItem?> {
            return arrayOfNulls(size)}
    }
}
