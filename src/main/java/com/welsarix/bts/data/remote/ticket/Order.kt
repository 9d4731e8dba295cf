/*
 * Carries one order record from a JSON reply, with Gson mapping the snake_case keys onto the
 * properties, and makes it parcelable. The strings go through writeString, which carries null by
 * itself, while the two Int fields need an explicit presence flag. The write order here must match
 * the argument order of the private constructor exactly.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Order(

	@field:SerializedName("order_status")
	val orderStatus: Int? = null,

	@field:SerializedName("total_price")
	val totalPrice: String? = null,

	@field:SerializedName("user_id")
	val userId: String? = null,

	@field:SerializedName("ticket_count")
	val ticketCount: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("payment_method")
	val paymentMethod: String? = null
) : Parcelable {
	// Nullable numbers are preceded by a presence flag (0 = null, 1 = present)
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (orderStatus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orderStatus)
		}
		parcel.writeString(totalPrice)
		parcel.writeString(userId)
		parcel.writeString(ticketCount)
		// For example, id = 7 writes 1 then 7, while a null id writes only 0, so the reader skips
		// its second readInt.
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(paymentMethod)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Order> {
		override fun createFromParcel(parcel: Parcel): Order {
			return Order(parcel)
		}

		override fun newArray(size: Int): Array<Order?> {
			return arrayOfNulls(size)
		}
	}
}
