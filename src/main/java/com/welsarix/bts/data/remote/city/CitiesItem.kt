/*
 * Describes one city entry that Gson fills from the JSON keys named in its annotations, and turns
 * it into an Android Parcel so it can travel inside SelectCityResponse. writeToParcel and
 * createFromParcel must stay in step. Both handle image, cityName, latitude, id, longitude and
 * status in that order, so adding or reordering a field means changing both sides.
 */
package com.welsarix.bts.data.remote.city

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CitiesItem(

	@field:SerializedName("image")
	val image: String? = null,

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

	// Nullable numbers are written as a presence flag followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(cityName)
		// For example, a null latitude writes only 0. The reader then sees 0, skips readDouble and
		// takes the next int as the id flag.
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

	companion object CREATOR : Parcelable.Creator<CitiesItem> {
		override fun createFromParcel(parcel: Parcel): CitiesItem {
			return CitiesItem(
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<CitiesItem?> {
			return arrayOfNulls(size)
		}
	}
}
