/*
 * Holds one order's payment details from a ticket response, filled by Gson, and makes them
 * parcelable. writeToParcel writes the fields in declaration order, and createFromParcel reads
 * them back in that same sequence. Strings carry no presence flag. The nullable numbers use flags,
 * and ticketId goes through the generic value path.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("qris_info")
	val qrisInfo: String? = null,

	@field:SerializedName("order_status")
	val orderStatus: Int? = null,

	@field:SerializedName("total_price")
	val totalPrice: String? = null,

	@field:SerializedName("user_id")
	val userId: Long? = null,

	@field:SerializedName("ticket_count")
	val ticketCount: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("ticket_id")
	val ticketId: Any? = null,

	@field:SerializedName("payment_method")
	val paymentMethod: String? = null,

	@field:SerializedName("qris")
	val qris: String? = null,

	@field:SerializedName("notif_read")
	val notifRead: String? = null,

	@field:SerializedName("payment_expired")
	val paymentExpired: String? = null,


): Parcelable {

	// Each nullable number is preceded by a presence flag: 0 for null, 1 for a value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(qrisInfo)
		if (orderStatus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orderStatus)
		}
		// totalPrice is a String rather than a number, so it is written directly with no presence
		// flag.
		parcel.writeString(totalPrice)
		if (userId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// userId is a Long, so the reader must call readLong at this position or every later
			// field shifts.
			parcel.writeLong(userId)
		}
		if (ticketCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(ticketCount)
		}
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		// ticketId is typed Any?, so writeValue stores a type tag before the value. This lets it
		// hold whatever Gson produced, or null, without a separate flag.
		parcel.writeValue(ticketId)
		parcel.writeString(paymentMethod)
		parcel.writeString(qris)
		parcel.writeString(notifRead)
		parcel.writeString(paymentExpired)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			// The read order mirrors writeToParcel. readValue uses Data's class loader to rebuild
			// ticketId from its type tag.
			return Data(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readValue(Data::class.java.classLoader),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * Required by Parcelable.Creator, and every array slot starts as null.
		 */
		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}
}
