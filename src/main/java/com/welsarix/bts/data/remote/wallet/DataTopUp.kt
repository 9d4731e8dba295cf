/*
 * Carries top-up fields from Gson JSON into a Parcelable object. writeToParcel and
 * createFromParcel share one fixed field order, so adding or moving a property means changing both
 * together.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataTopUp(
        @SerializedName("cust_balance")
        val custBalance: String? = null,

        @SerializedName("widget_url")
        val widgetUrl: String? = null,

        @SerializedName("processing_time")
        val processingTime: Double? = null,

        @SerializedName("cust_type")
        val custType: String? = null,

        @SerializedName("phone_number")
        val phoneNumber: String? = null,

        @SerializedName("cust_name")
        val custName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custBalance)
        parcel.writeString(widgetUrl)
        // The flag int marks whether the Double follows, so the reader can return null without
        // consuming a value.
        if (processingTime == null) {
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
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataTopUp> {
        override fun createFromParcel(parcel: Parcel): DataTopUp {
            // The argument order mirrors the write order: two strings, the flagged Double, then
            // three strings. A mismatch would shift every later read.
            return DataTopUp(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * The Parcelable framework uses this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<DataTopUp?> {
            return arrayOfNulls(size)
        }
    }
}
