/*
 * Models one ticket check-in record whose fields Gson fills from the JSON keys named in each
 * SerializedName, and lets it travel between Android components as a Parcelable. writeToParcel
 * flattens the fields in constructor order, and CREATOR rebuilds the object by reading them back
 * in that same order and passing them positionally to the constructor. The two sequences share no
 * field names, so any added, removed or reordered property needs the same edit in both places.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataCheckIn(

	@SerializedName("ticket_type")
	val ticketType: String? = null,

	@SerializedName("from_id")
	val fromId: Int? = null,

	@SerializedName("ticket_price")
	val ticketPrice: Int? = null,

	@SerializedName("ticket_status_id")
	val ticketStatusId: Int? = null,

	@SerializedName("destination_id")
	val destinationId: Int? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("ticket_status_name")
	val ticketStatusName: String? = null,

	@SerializedName("destination_name")
	val destinationName: String? = null,

	@SerializedName("ticket_number")
	val ticketNumber: String? = null,

	@SerializedName("from_name")
	val fromName: String? = null,

	@SerializedName("city_name")
	val cityName: String? = null,

	@SerializedName("user_id")
	val userId: Long? = null,

	@SerializedName("ticket_expired")
	val ticketExpired: String? = null,

	@SerializedName("phone_number")
	val phoneNumber: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("order_id")
	val orderId: Int? = null,

	@SerializedName("vehicle_id")
	val vehicleId: Any? = null,

	@SerializedName("email")
	val email: String? = null,

	@SerializedName("payment_method")
	val paymentMethod: String? = null,

	@SerializedName("city_id")
	val cityId: Int? = null,

	@SerializedName("vehicle_name")
	val vehicleName: String? = null
) : Parcelable {

	/**
	 * Strings go straight to writeString, which accepts null, while each nullable number is
	 * written as a flag followed by the value, so fromId = 42 becomes the ints 1, 42 and a null
	 * fromId becomes just 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(ticketType)
		if (fromId == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(fromId)
		}
		if (ticketPrice == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(ticketPrice)
		}
		if (ticketStatusId == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(ticketStatusId)
		}
		if (destinationId == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(destinationId)
		}
		parcel.writeString(createdAt)
		parcel.writeString(ticketStatusName)
		parcel.writeString(destinationName)
		parcel.writeString(ticketNumber)
		parcel.writeString(fromName)
		parcel.writeString(cityName)
		if (userId == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			// The flag is still an int, but the value after it is a long, so the reader must pair
			// readInt with readLong here.
			parcel.writeLong(userId)
		}
		parcel.writeString(ticketExpired)
		parcel.writeString(phoneNumber)
		if (id == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		if (orderId == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(orderId)
		}
		// Because vehicleId is typed Any, writeValue stores a type tag with the value, and
		// readValue needs that tag to rebuild it.
		parcel.writeValue(vehicleId)
		parcel.writeString(email)
		parcel.writeString(paymentMethod)
		if (cityId == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(cityId)
		}
		parcel.writeString(vehicleName)
	}

	/**
	 * Zero signals that the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DataCheckIn> {
			// Every read consumes the next bytes in the parcel, so one read out of step with
			// writeToParcel shifts all later fields.
			override fun createFromParcel(parcel: Parcel): DataCheckIn {
				// Nullable numbers are preceded by a presence flag (0 = null)
				return DataCheckIn(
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
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readLong(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readValue(DataCheckIn::class.java.classLoader),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
				)
			}

			// The framework calls this to size arrays of this type, and every element starts as
			// null.
			override fun newArray(size: Int): Array<DataCheckIn?> {
				return arrayOfNulls(size)
			}
		}
	}
}
