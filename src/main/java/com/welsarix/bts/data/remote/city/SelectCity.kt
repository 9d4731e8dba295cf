/*
 * Pairs a city name and image with an icon value and makes the three Parcelable.
 */
package com.welsarix.bts.data.remote.city

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectCity(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("city_name")
	val city_name: String? = null,

	val icon: Int
) : Parcelable {

	/**
	 * Fields are written in the order createFromParcel reads them. Icon is a non-null Int, so it
	 * needs no presence flag.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(city_name)
		parcel.writeInt(icon)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SelectCity> {
		override fun createFromParcel(parcel: Parcel): SelectCity {
			return SelectCity(
				parcel.readString(),
				parcel.readString(),
				parcel.readInt())
		}

		override fun newArray(size: Int): Array<SelectCity?> {
			return arrayOfNulls(size)
		}
	}
}
