/*
 * Holds one stop record that Gson reads from the JSON keys lat, lon, nama, uniqid and urut, and
 * moves it through Android Parcels. writeToParcel and CREATOR.createFromParcel must handle the
 * five fields in the same order, because a Parcel keeps no field names.
 */
package com.welsarix.bts.data.remote.gobis

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StopsGobisItem(

	@field:SerializedName("lat")
	val lat: String? = null,

	@field:SerializedName("lon")
	val lon: String? = null,

	@field:SerializedName("nama")
	val nama: String? = null,

	@field:SerializedName("uniqid")
	val uniqid: String? = null,

	@field:SerializedName("urut")
	val urut: Int? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<StopsGobisItem> {
			override fun createFromParcel(parcel: android.os.Parcel) = StopsGobisItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				// a leading 0 marks a null value
				if (parcel.readInt() == 0) null else parcel.readInt()
			)

			override fun newArray(size: Int) = arrayOfNulls<StopsGobisItem>(size)
		}
	}

	override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
		with(parcel) {
			writeString(lat)
			writeString(lon)
			writeString(nama)
			writeString(uniqid)
			// A null urut is written as a single 0, and a value as 1 followed by that value, so a
			// real 0 still reads back as 0 and not as null.
			if (urut == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(urut)
			}
		}
	}

	override fun describeContents() = 0
}
