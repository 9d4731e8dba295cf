/*
 * Carries processing time, phone number and customer name, which Gson parses from the
 * SerializedName keys, and passes them between Android components as a Parcelable. The three
 * fields are written and read back in one fixed order.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataOTP (

	@field:SerializedName("processing_time")
	val processingTime: Double? = null,

	@field:SerializedName("phone_number")
	val phoneNumber: String? = null,

	@field:SerializedName("cust_name")
	val custName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a presence flag precedes the nullable double
        if (processingTime == null) {
            // A null time costs one int, while 0.8 costs the int 1 plus the double 0.8.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(processingTime)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(custName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataOTP> {
            override fun createFromParcel(parcel: Parcel): DataOTP {
                // Reading the flag first decides whether a double follows, which matches the write
                // side.
                return DataOTP(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DataOTP?> {
                return arrayOfNulls(size)
            }
        }
    }
}
