/*
 * Wraps a JSON reply holding a list of ticket items, a status flag and a nested Order, and makes
 * the whole tree parcelable. Nested objects are written by their own writeToParcel and rebuilt
 * through their CREATOR, so the nested write order and read order must line up as well.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderTicketResponse(

	@field:SerializedName("data")
	val data: List<TicketItem>? = null,

	@field:SerializedName("status")
	val status: Boolean? = null,

	@field:SerializedName("order")
	val order: Order? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else List(parcel.readInt()) { TicketItem.CREATOR.createFromParcel(parcel) },
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else Order.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The list size comes before the items; two items, for example, write 1, then 2, then
			// each item's fields in turn.
			parcel.writeInt(data.size)
			for (item in data) {
				item.writeToParcel(parcel, flags)
			}
		}
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		}
		// The Order flag is written last because the constructor reads it as the third value.
		if (order == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			order.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OrderTicketResponse> {
		override fun createFromParcel(parcel: Parcel): OrderTicketResponse {
			return OrderTicketResponse(parcel)
		}

		override fun newArray(size: Int): Array<OrderTicketResponse?> {
			return arrayOfNulls(size)
		}
	}
}
