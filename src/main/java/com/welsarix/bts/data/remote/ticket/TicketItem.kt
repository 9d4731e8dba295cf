/*
 * Describes one ticket as Gson maps it from snake_case JSON keys; every field is nullable and
 * defaults to null, so missing keys leave nulls. writeToParcel flattens the fields in declaration
 * order and CREATOR.createFromParcel rebuilds them by position, so the two sequences must change
 * together: adding, removing or reordering a field in only one of them shifts every later read.
 * Nullable numbers carry a leading 0/1 int flag, strings use Parcel's own null handling, and
 * vehicleId, typed Any, goes through writeValue and readValue.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketItem(

	@field:SerializedName("ticket_type")
	val ticketType: String? = null,

	@field:SerializedName("from_id")
	val fromId: Int? = null,

	@field:SerializedName("ticket_price")
	val ticketPrice: Int? = null,

	@field:SerializedName("ticket_status_id")
	val ticketStatusId: Int? = null,

	@field:SerializedName("destination_id")
	val destinationId: Int? = null,

	@field:SerializedName("ticket_status_name")
	val ticketStatusName: String? = null,

	@field:SerializedName("destination_name")
	val destinationName: String? = null,

	@field:SerializedName("from_name")
	val fromName: String? = null,

	@field:SerializedName("ticket_number")
	val ticketNumber: String? = null,

	@field:SerializedName("city_name")
	val cityName: String? = null,

	@field:SerializedName("user_id")
	val userId: Long? = null,

	@field:SerializedName("phone_number")
	val phoneNumber: String? = null,

	@field:SerializedName("ticket_expired")
	val ticketExpired: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("order_id")
	val orderId: Int? = null,

	@field:SerializedName("vehicle_id")
	val vehicleId: Any? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("city_id")
	val cityId: Int? = null,

	@field:SerializedName("vehicle_name")
	val vehicleName: String? = null
) : Parcelable {

	/**
	 * Writes all 19 fields in constructor order, and createFromParcel expects exactly this order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(ticketType)
		// Nullable numbers are written as a presence flag followed by the value
		if (fromId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(fromId)
		}
		if (ticketPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(ticketPrice)
		}
		if (ticketStatusId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(ticketStatusId)
		}
		if (destinationId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(destinationId)
		}
		parcel.writeString(ticketStatusName)
		parcel.writeString(destinationName)
		parcel.writeString(fromName)
		parcel.writeString(ticketNumber)
		parcel.writeString(cityName)
		// userId is a Long, so the flag is still an int but the value uses writeLong;
		// createFromParcel pairs it with readLong, and reading it as an int would misalign every
		// field after it.
		if (userId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(userId)
		}
		parcel.writeString(phoneNumber)
		parcel.writeString(ticketExpired)
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		if (orderId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orderId)
		}
		// writeValue records a type tag before the value, so readValue can rebuild it without
		// knowing its class in advance; a null is written as its own tag.
		parcel.writeValue(vehicleId)
		parcel.writeString(email)
		if (cityId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cityId)
		}
		parcel.writeString(vehicleName)
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TicketItem> {
		override fun createFromParcel(parcel: Parcel): TicketItem {
			// Kotlin evaluates the arguments left to right, which makes the reads follow the write
			// order; e.g. for fromId the ints 1 then 7 give 7, while a single 0 gives null and no
			// value int is read.
			return TicketItem(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readValue(TicketItem::class.java.classLoader),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TicketItem?> {
			return arrayOfNulls(size)
		}
	}
}
