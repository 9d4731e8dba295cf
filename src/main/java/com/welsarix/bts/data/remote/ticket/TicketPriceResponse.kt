/*
 * Holds the ticket price reply, a list of city items and a success flag read by Gson. It writes
 * them to a Parcel in the same layout that CREATOR reads back: cities first, then success.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketPriceResponse(

	@field:SerializedName("cities")
	val cities: List<CitiesTicketItem>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (cities == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cities.size)
			cities.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
		if (success == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A present Boolean takes two ints, a flag and then the value. True writes 1, 1, false
			// writes 1, 0, and null writes only 0.
			parcel.writeInt(if (success) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TicketPriceResponse> {
		override fun createFromParcel(parcel: Parcel): TicketPriceResponse {
			// Each nullable value is preceded by a presence flag
			val cities = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<CitiesTicketItem>(size)
				for (i in 0 until size) {
					list.add(CitiesTicketItem.CREATOR.createFromParcel(parcel))
				}
				list
			}
			// The second read runs only when the flag is nonzero, which matches the single int the
			// writer uses for null.
			val success = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			return TicketPriceResponse(cities, success)
		}

		override fun newArray(size: Int): Array<TicketPriceResponse?> {
			return arrayOfNulls(size)
		}
	}
}
