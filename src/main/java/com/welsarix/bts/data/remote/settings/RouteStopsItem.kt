/*
 * Holds a stop's address, coordinates, code, id, picture URL and update time, read from JSON by
 * Gson through the SerializedName keys. It is Parcelable, and writeToParcel and CREATOR must keep
 * the same field order. toString returns the JSON form.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class RouteStopsItem(

	@SerializedName("address")
	val address: String? = null,

	@SerializedName("owner_id")
	val ownerId: String? = null,

	@SerializedName("latitude")
	val latitude: Double? = null,

	@SerializedName("longitude")
	val longitude: Double? = null,

	@SerializedName("stop_code")
	val stopCode: String? = null,

	@SerializedName("id")
	val id: Long? = null,

	@SerializedName("pic_url")
	val picUrl: String? = null,

	@SerializedName("updated")
	val updated: String? = null,

	@SerializedName("stop_name")
	val stopName: String? = null
): Parcelable {

	/**
	 * A new Gson is created on every call. Gson's default settings leave null fields out of the
	 * output.
	 */
	override fun toString(): String =
		Gson().toJson(this)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(address)
		parcel.writeString(ownerId)
        // Latitude and longitude are written next to each other here, unlike the other stop class.
        // Each is a flag int, 1 followed by the double or 0 alone for null.
        if (latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        } else {
            parcel.writeInt(0)
        }
        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        } else {
            parcel.writeInt(0)
        }
		parcel.writeString(stopCode)
		// The id uses the same flag scheme, with writeLong for the value.
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeLong(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(picUrl)
		parcel.writeString(updated)
		parcel.writeString(stopName)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<RouteStopsItem> {
			override fun createFromParcel(parcel: Parcel): RouteStopsItem {
				// These reads mirror the write sequence one for one: two strings, two flagged
				// doubles, a string, a flagged long, then three strings.
				return RouteStopsItem(
						parcel.readString(),
						parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
						parcel.readString(),
						if (parcel.readInt() == 0) null else parcel.readLong(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString()
				)
			}

			// Returns an array of nulls of the requested size, for the Parcelable framework to
			// fill.
			override fun newArray(size: Int): Array<RouteStopsItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
