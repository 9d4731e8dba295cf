package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One ticket of an order in the transaction history: TicketItem's fields plus its creation time.
 */
data class TicketDataItem(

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
	val createdAt: String? = null
) : Parcelable {

	// Numbers go through writeValue, which tags null, so the reads below mirror this order.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(ticketType)
		parcel.writeValue(fromId)
		parcel.writeValue(ticketPrice)
		parcel.writeValue(ticketStatusId)
		parcel.writeValue(destinationId)
		parcel.writeString(ticketStatusName)
		parcel.writeString(destinationName)
		parcel.writeString(fromName)
		parcel.writeString(ticketNumber)
		parcel.writeString(cityName)
		parcel.writeValue(userId)
		parcel.writeString(phoneNumber)
		parcel.writeString(ticketExpired)
		parcel.writeValue(id)
		parcel.writeValue(orderId)
		parcel.writeValue(vehicleId)
		parcel.writeString(email)
		parcel.writeValue(cityId)
		parcel.writeString(vehicleName)
		parcel.writeString(createdAt)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TicketDataItem> {
		override fun createFromParcel(parcel: Parcel): TicketDataItem {
			val loader = TicketDataItem::class.java.classLoader
			return TicketDataItem(
				parcel.readString(),
				parcel.readValue(loader) as Int?,
				parcel.readValue(loader) as Int?,
				parcel.readValue(loader) as Int?,
				parcel.readValue(loader) as Int?,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readValue(loader) as Long?,
				parcel.readString(),
				parcel.readString(),
				parcel.readValue(loader) as Int?,
				parcel.readValue(loader) as Int?,
				parcel.readValue(loader),
				parcel.readString(),
				parcel.readValue(loader) as Int?,
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TicketDataItem?> {
			return arrayOfNulls(size)
		}
	}
}
