/*
 * A Gson-mapped record of one trip-history ticket that can also be passed between Android
 * components as a Parcelable. Gson fills each property from the JSON key named in its
 * SerializedName annotation. writeToParcel flattens the properties in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order into the constructor's positional
 * arguments. Any added, removed or reordered property must be changed in both methods at the same
 * position, or every later value is read from the wrong slot.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON stays null.
 */
data class DataItemTripHistory(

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
	val vehicleName: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("checkin_date_server")
	val checkinDateServer: String? = null,

	@field:SerializedName("payment_method")
	val paymentMethod: String? = null,

	@field:SerializedName("checkout_date_device")
	val checkoutDateDevice: String? = null,

	@field:SerializedName("checkin_date_device")
	val checkinDateDevice: String? = null,

	@field:SerializedName("checkout_date_server")
	val checkoutDateServer: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(ticketType)
		// Each nullable number gets an int presence flag first: fromId = 5 writes 1 then 5, while
		// null writes only 0, and the reader then reads no value.
		if (fromId == null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(fromId)
		}
		if (ticketPrice == null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(ticketPrice)
		}
		if (ticketStatusId == null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(ticketStatusId)
		}
		if (destinationId == null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(destinationId)
		}
		parcel.writeString(ticketStatusName)
		parcel.writeString(destinationName)
		parcel.writeString(fromName)
		parcel.writeString(ticketNumber)
		parcel.writeString(cityName)
		// The flag is still an int, but the value is a long, matched by readInt followed by
		// readLong on the reading side.
		if (userId == null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeLong(userId)
		}
		parcel.writeString(phoneNumber)
		parcel.writeString(ticketExpired)
		if (id == null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		if (orderId == null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(orderId)
		}
		// vehicleId is typed Any, so writeValue stores a type tag with the value for readValue to
		// restore it; writeValue throws for a type Parcel cannot handle.
		parcel.writeValue(vehicleId)
		parcel.writeString(email)
		if (cityId == null)
			parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(cityId)
		}
		parcel.writeString(vehicleName)
		parcel.writeString(createdAt)
		parcel.writeString(checkinDateServer)
		parcel.writeString(paymentMethod)
		parcel.writeString(checkoutDateDevice)
		parcel.writeString(checkinDateDevice)
		parcel.writeString(checkoutDateServer)
	}

	// Returns 0 because none of the properties holds a file descriptor.
	override fun describeContents(): Int {
		return 0
	}

	// Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
	// rebuild instances.
	companion object CREATOR : Parcelable.Creator<DataItemTripHistory> {
		// Nullable numbers are preceded by a presence flag (0 = null)
		override fun createFromParcel(parcel: Parcel): DataItemTripHistory {
			// Arguments are positional, so their order must match both the constructor and
			// writeToParcel; for example, the eleventh argument is userId, read as an int flag
			// followed by a long.
			return DataItemTripHistory(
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
				parcel.readValue(DataItemTripHistory::class.java.classLoader),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * Used when a whole array of these tickets is unparcelled; the slots start as null and are
		 * filled by the caller.
		 */
		override fun newArray(size: Int): Array<DataItemTripHistory?> {
			return arrayOfNulls(size)
		}
	}
}
