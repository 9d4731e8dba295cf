/*
 * Describes one network map entry for a city as Gson reads it from JSON, and moves it through
 * Parcels. writeToParcel writes cityName, updatedAt, cityCode, createdAt, id and petaJaringan in
 * that order, and createFromParcel must read them in the same order. Each nullable Int takes a 0
 * flag when it is null, or a 1 flag followed by its value.
 */
package com.welsarix.bts.data.remote.mapnetwork

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MapNetworkItem(

	@field:SerializedName("city_name")
	val cityName: String? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("city_code")
	val cityCode: Int? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("peta_jaringan")
	val petaJaringan: String? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<MapNetworkItem> {
			override fun createFromParcel(parcel: android.os.Parcel) = MapNetworkItem(
				parcel.readString(),
				parcel.readString(),
				// a leading 0 marks a null value
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)

			override fun newArray(size: Int) = arrayOfNulls<MapNetworkItem>(size)
		}
	}

	override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
		with(parcel) {
			writeString(cityName)
			writeString(updatedAt)
			// For example, a cityCode of 5 writes 1 then 5, while a null cityCode writes only 0.
			if (cityCode == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(cityCode)
			}
			writeString(createdAt)
			if (id == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(id)
			}
			writeString(petaJaringan)
		}
	}

	override fun describeContents() = 0
}
