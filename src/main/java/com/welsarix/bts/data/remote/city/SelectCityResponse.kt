/*
 * Holds the parsed city list and success flag and parcels them, handing each city to CitiesItem's
 * own parcel code.
 */
package com.welsarix.bts.data.remote.city

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectCityResponse(

	@field:SerializedName("cities")
	val cities: List<CitiesItem>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null
) : Parcelable {

	// Nullable values are written as a presence flag followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (cities == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size is written before the items so the reader knows how many CitiesItem records
			// to read. Two cities give 1, 2, then both records.
			parcel.writeInt(cities.size)
			for (item in cities) {
				item.writeToParcel(parcel, flags)
			}
		}
		if (success == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean goes out as an int, so true becomes flag 1 then 1, and false becomes
			// flag 1 then 0.
			parcel.writeInt(if (success) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SelectCityResponse> {
		override fun createFromParcel(parcel: Parcel): SelectCityResponse {
			val cities = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<CitiesItem>(size)
				for (i in 0 until size) {
					list.add(CitiesItem.CREATOR.createFromParcel(parcel))
				}
				list
			}
			val success = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			return SelectCityResponse(cities, success)
		}

		override fun newArray(size: Int): Array<SelectCityResponse?> {
			return arrayOfNulls(size)
		}
	}
}
