/*
 * Holds a city record with a name, latitude, longitude, id and status, which Gson fills from the
 * SerializedName keys and which can be passed as a Parcelable. The Double coordinates use the same
 * flag-then-value scheme as the Ints, but are written with writeDouble. createFromParcel must read
 * fields in the order writeToParcel writes them.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class City(

	@field:SerializedName("city_name")
	val cityName: String? = null,

	@field:SerializedName("latitude")
	val latitude: Double? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("longitude")
	val longitude: Double? = null,

	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable {

	// Nullable numbers are written as a presence flag (0 or 1) followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(cityName)
		// For latitude -6.2 this writes 1 and then the double; for null it writes only 0, so the
		// id flag comes next.
		if (latitude == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(latitude)
		}
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		if (longitude == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(longitude)
		}
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(status)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<City> {
		override fun createFromParcel(parcel: Parcel): City {
			// id sits between the two coordinates here because the constructor declares it there,
			// and the write order copies that layout.
			return City(
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<City?> {
			return arrayOfNulls(size)
		}
	}
}
