/*
 * Holds the account details nested in the detail reply, with Gson filling fields from the
 * camelCase keys. Fields are parceled in declaration order, and an int presence flag comes before
 * each nullable number so that null survives the round trip.
 */
package com.welsarix.bts.data.remote.wallet.kaspro

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
	@SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@SerializedName("balance")
	val balance: Int? = null,

	@SerializedName("fullName")
	val fullName: String? = null,

	@SerializedName("accountNumber")
	val accountNumber: Long? = null
) : Parcelable {
	/**
	 * Reads must mirror writeToParcel: a string, a flag then the int balance, a string, then a
	 * flag then the long account number. A balance of 500 is stored as 1,500 and a missing one as
	 * a single 0.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readLong() else null
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(phoneNumber)
		// A presence flag precedes each nullable number
		if (balance == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(balance)
		}
		parcel.writeString(fullName)
		if (accountNumber == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(accountNumber)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * DetailKasproResponse calls this creator directly to read a Data that was written inline
	 * within its own parcel.
	 */
	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			return Data(parcel)
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}
}
