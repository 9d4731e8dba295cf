/*
 * Models a payment-status JSON reply with optional fields, filled by Gson by key: code, message
 * and payment strings, a nested Data object, a list of ticket items and a status flag. The Parcel
 * form mixes plain strings with flagged values, so writeToParcel and the private constructor must
 * keep the same six-step order: code, data, ticket, payment, message, status.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("ticket")
	val ticket: List<TicketItem>? = null,

	@field:SerializedName("payment")
	val payment: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	// Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else List(parcel.readInt()) { TicketItem.CREATOR.createFromParcel(parcel) },
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Strings need no presence flag because writeString and readString carry null themselves.
		parcel.writeString(code)
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
		if (ticket == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(ticket.size)
			for (item in ticket) {
				item.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(payment)
		parcel.writeString(message)
		// A true status writes 1 then 1, false writes 1 then 0, and null writes only 0; the reader
		// turns the second int back into a Boolean with != 0.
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

	companion object CREATOR : Parcelable.Creator<PaymentStatusResponse> {
		override fun createFromParcel(parcel: Parcel): PaymentStatusResponse {
			return PaymentStatusResponse(parcel)
		}

		override fun newArray(size: Int): Array<PaymentStatusResponse?> {
			return arrayOfNulls(size)
		}
	}
}
