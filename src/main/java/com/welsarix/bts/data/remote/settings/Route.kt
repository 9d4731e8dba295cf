/*
 * Holds one route record that Gson maps from the JSON keys named in each SerializedName, and makes
 * it Parcelable so it can travel inside a Parcel. A Parcel carries no field names, so
 * writeToParcel and createFromParcel must handle the same fields in the same order. Strings go
 * straight through writeString and readString, which keep null. The other nullable values are
 * written behind an int flag that the reader checks before reading the value.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON, or any flag
 * of 0 in a Parcel, leaves that property null, and readers must allow for it.
 */
data class Route(

	@field:SerializedName("distance")
	val distance: Double? = null,

	@field:SerializedName("route_name")
	val routeName: String? = null,

	@field:SerializedName("owner_id")
	val ownerId: String? = null,

	@field:SerializedName("max_ritase")
	val maxRitase: Int? = null,

	@field:SerializedName("active")
	val active: Boolean? = null,

	@field:SerializedName("price_per_km")
	val pricePerKm: Int? = null,

	@field:SerializedName("start_location")
	val startLocation: String? = null,

	@field:SerializedName("end_location")
	val endLocation: String? = null,

	@field:SerializedName("id")
	val id: Long? = null,

	@field:SerializedName("route_code")
	val routeCode: String? = null,

	@field:SerializedName("updated")
	val updated: String? = null,

	@field:SerializedName("color_code")
	val colorCode: String? = null,

	@field:SerializedName("direction")
	val direction: String? = null
) : Parcelable {

	// Nullable non-string values are preceded by a 0/1 presence flag
	override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a distance of 12.5 writes the int 1 and then the double 12.5, while a null
        // distance writes only the int 0, so the reader takes one int and moves on.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(routeName)
        parcel.writeString(ownerId)
        if (maxRitase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxRitase)
        }
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null Boolean takes two ints, the presence flag and then 1 for true or 0 for
            // false, and createFromParcel turns the second int back into a Boolean with readInt()
            // != 0.
            parcel.writeInt(if (active) 1 else 0)
        }
        if (pricePerKm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pricePerKm)
        }
        parcel.writeString(startLocation)
        parcel.writeString(endLocation)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(routeCode)
        parcel.writeString(updated)
        parcel.writeString(colorCode)
        parcel.writeString(direction)
    }

	override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0}

	companion object CREATOR : Parcelable.Creator<Route>{
        override fun createFromParcel(parcel: Parcel): Route{
            // The arguments are positional and are read in constructor order, which must match the
            // write order above; a new field has to be added at the same place in both, or every
            // later read picks up the wrong bytes. The id read tests != 0 instead of == 0, but it
            // gives the same result.
            return Route(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())}

        /**
         * Lets the Parcelable machinery allocate a typed array of the requested size, with every
         * slot null.
         */
        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)}
    }
}
