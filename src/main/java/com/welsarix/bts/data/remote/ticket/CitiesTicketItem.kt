/*
 * Holds one city entry from a ticket response, filled by Gson through the SerializedName keys, and
 * carries it through an Android Parcel. writeToParcel and CREATOR.createFromParcel depend on one
 * fixed field order: cityName, price, pricePoint, latitude, id, longitude, status. Changing the
 * order in only one of them shifts every later value.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CitiesTicketItem(

	@field:SerializedName("city_name")
	val cityName: String? = null,

	@field:SerializedName("price")
	val price: Int? = null,

	@field:SerializedName("price_point")
	val pricePoint: Int? = null,

	@field:SerializedName("latitude")
	val latitude: Double? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("longitude")
	val longitude: Double? = null,

	@field:SerializedName("status")
	val status: Int? = null


) : Parcelable {

	// Each nullable number is preceded by a presence flag: 0 for null, 1 for a value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// cityName goes first with no flag, because writeString accepts null itself.
		parcel.writeString(cityName)
		if (price == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Inside the else branch price is smart-cast to Int, so the non-null writeInt overload
			// applies.
			parcel.writeInt(price)
		}
		if (pricePoint == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(pricePoint)
		}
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

	companion object CREATOR : Parcelable.Creator<CitiesTicketItem> {
		override fun createFromParcel(parcel: Parcel): CitiesTicketItem {
			// Arguments are positional and must follow the write order. For example, a null price
			// writes a single 0, so the reader consumes that flag, skips readInt, and lands on the
			// pricePoint flag.
			return CitiesTicketItem(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		/**
		 * Required by Parcelable.Creator for typed arrays, and every slot starts as null.
		 */
		override fun newArray(size: Int): Array<CitiesTicketItem?> {
			return arrayOfNulls(size)
		}
	}
}
