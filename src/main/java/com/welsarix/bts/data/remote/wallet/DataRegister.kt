/*
 * Holds the register fields that Gson maps from JSON and carries them through an Android Parcel.
 * createFromParcel must read values in exactly the order that writeToParcel writes them.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataRegister(
        @SerializedName("processing_time")
        val processingTime: Double? = null,

        @SerializedName("phone_number")
        val phoneNumber: String? = null,

        @SerializedName("trans_type")
        val transType: String? = null,

        @SerializedName("cust_status")
        val custStatus: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Double has no direct Parcel form, so a 0 or 1 flag comes before it. For
        // example, null writes only 0, while 2.5 writes 1 and then 2.5.
        if (processingTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(processingTime)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(transType)
        parcel.writeString(custStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataRegister> {
        /**
         * Reads the flag first and skips readDouble on 0, which keeps the later strings aligned.
         */
        override fun createFromParcel(parcel: Parcel): DataRegister {
            return DataRegister(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<DataRegister?> {
            return arrayOfNulls(size)
        }
    }
}
