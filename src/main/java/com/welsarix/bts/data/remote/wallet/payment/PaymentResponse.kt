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
		if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readValue(DataItemPayment::class.java.classLoader) as DataItemPayment },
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
				// writeValue adds the class name, as Parcelize's CREATOR is out of Kotlin's reach;
				// the constructor reads items back with readValue.
				parcel.writeValue(item)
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
