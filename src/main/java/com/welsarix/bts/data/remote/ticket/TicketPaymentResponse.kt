/*
 * Carries a ticket payment reply (payment data, ticket list, message and status) that Gson fills
 * from the JSON keys in the annotations, and flattens it into an Android Parcel and back.
 * writeToParcel and createFromParcel must handle the fields in the same order: data, ticket,
 * message, then status.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketPaymentResponse(
		@field:SerializedName("data")
		val data: DataTicketPayment? = null,

		@field:SerializedName("ticket")
		val ticket: List<TicketItem>? = null,

		@field:SerializedName("message")
		val message: String? = null,

		@field:SerializedName("status")
		val status: Boolean? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
		// A list is written as a flag, then a count, then each item. Two tickets give 1, 2, item,
		// item. An empty list gives 1, 0 and reads back as an empty list rather than null.
		if (ticket == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(ticket.size)
			ticket.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
		// No flag is written here, because writeString stores null itself and readString returns
		// it.
		parcel.writeString(message)
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TicketPaymentResponse> {
		override fun createFromParcel(parcel: Parcel): TicketPaymentResponse {
			// Each nullable value is preceded by a presence flag
			val data = if (parcel.readInt() == 0) null else DataTicketPayment.CREATOR.createFromParcel(parcel)
			val ticket = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<TicketItem>(size)
				for (i in 0 until size) {
					list.add(TicketItem.CREATOR.createFromParcel(parcel))
				}
				list
			}
			val message = parcel.readString()
			val status = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			return TicketPaymentResponse(data, ticket, message, status)
		}

		override fun newArray(size: Int): Array<TicketPaymentResponse?> {
			return arrayOfNulls(size)
		}
	}
}
