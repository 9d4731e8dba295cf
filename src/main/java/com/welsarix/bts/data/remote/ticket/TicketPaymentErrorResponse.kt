/*
 * Holds an optional status flag and an untyped error value that Gson fills from "status" and
 * "error", and implements Parcelable. The status is written as a flag and value before the error,
 * and createFromParcel reads them back in that order.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketPaymentErrorResponse(

	@field:SerializedName("status")
	val status: Boolean? = null,

	@field:SerializedName("error")
	val error: Any? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable status is written as a presence flag followed by the value
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		}
		// error is typed Any, so writeValue stores a type tag, and readValue rebuilds the value
		// using this class's loader.
		parcel.writeValue(error)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TicketPaymentErrorResponse> {
		override fun createFromParcel(parcel: Parcel): TicketPaymentErrorResponse {
			// A 0 flag yields a null status; otherwise the next int maps nonzero to true, e.g.
			// ints 1 then 1 give true.
			return TicketPaymentErrorResponse(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readValue(TicketPaymentErrorResponse::class.java.classLoader)
			)
		}

		override fun newArray(size: Int): Array<TicketPaymentErrorResponse?> {
			return arrayOfNulls(size)
		}
	}
}
