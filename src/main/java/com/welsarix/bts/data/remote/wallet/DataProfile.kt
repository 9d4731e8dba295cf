/*
 * Carries a wallet profile with balance, widget URL, type, phone and name, filled by Gson from the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and the
 * creator handle the six fields in one order, with an int flag before the nullable processing
 * time.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataProfile (

	@field:SerializedName("cust_balance")
	val custBalance: String? = null,

	@field:SerializedName("widget_url")
	val widgetUrl: String? = null,

	@field:SerializedName("processing_time")
	val processingTime: Double? = null,

	@field:SerializedName("cust_type")
	val custType: String? = null,

	@field:SerializedName("phone_number")
	val phoneNumber: String? = null,

	@field:SerializedName("cust_name")
	val custName: String? = null
) : Parcelable {

    /**
     * Both strings go first, so the creator reads two strings before the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custBalance)
        parcel.writeString(widgetUrl)
        // a presence flag precedes the nullable double
        if (processingTime == null) {
            // Null writes only the flag 0, while 3.0 writes flag 1 and then 3.0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(processingTime)
        }
        parcel.writeString(custType)
        parcel.writeString(phoneNumber)
        parcel.writeString(custName)
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel carries no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataProfile> {
            override fun createFromParcel(parcel: Parcel): DataProfile {
                return DataProfile(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DataProfile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
