package com.welsarix.bts.data.remote.wallet.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentResponse(

	@field:SerializedName("data")
	val data: List<DataItemPayment>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	// Nullable values are preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else List(parcel.readInt()) { DataItemPayment.CREATOR.createFromParcel(parcel) },
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
	}

	/**
	 * Write order must match the Parcel constructor exactly: data flag, count, items, message,
	 * status flag, status value. Any mismatch shifts every later read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val data = data
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(data.size)
			for (item in data) {
				// Items are written inline with no class name, so the constructor reads them back
				// through DataItemPayment.CREATOR.
				item.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(message)
		val status = status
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

	companion object CREATOR : Parcelable.Creator<PaymentResponse> {
		override fun createFromParcel(parcel: Parcel): PaymentResponse {
			return PaymentResponse(parcel)
		}

		override fun newArray(size: Int): Array<PaymentResponse?> {
			return arrayOfNulls(size)
		}
	}
}
