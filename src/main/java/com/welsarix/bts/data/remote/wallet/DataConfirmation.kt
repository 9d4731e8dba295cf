/*
 * Carries a confirmation result that Gson fills from the SerializedName keys and that Android
 * components can pass as a Parcelable. writeToParcel and the creator must agree on the field order
 * and on the flag before each nullable number, or every later read shifts.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataConfirmation (

	@field:SerializedName("processing_time")
	val processingTime: Double? = null,

	@field:SerializedName("phone_number")
	val phoneNumber: String? = null,

	@field:SerializedName("cust_name")
	val custName: String? = null,

	@field:SerializedName("statusCode")
	val statusCode: Int? = null,

	@field:SerializedName("statusDesc")
	val statusDesc: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flags precede the nullable numbers
        if (processingTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(processingTime)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(custName)
        // A null statusCode writes just 0, while a code of 5 writes 1 and then 5 as two ints.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(statusDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataConfirmation> {
            override fun createFromParcel(parcel: Parcel): DataConfirmation {
                // The reads mirror writeToParcel, so a 0 flag yields null without consuming a
                // number that was never written.
                return DataConfirmation(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            // Returns an array of size slots, each null, for the framework to fill.
            override fun newArray(size: Int): Array<DataConfirmation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
