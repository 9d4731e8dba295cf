/*
 * Carries wallet customer data that Gson fills from JSON through the SerializedName keys and that
 * Android can pass between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the seven fields in the same order with matching calls, since the parcel holds no
 * field names.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("cust_balance")
	val custBalance: String? = null,

	@field:SerializedName("processing_time")
	val processingTime: Double? = null,

	@field:SerializedName("list_card")
	val listCard: Any? = null,

	@field:SerializedName("cust_type")
	val custType: String? = null,

	@field:SerializedName("phone_number")
	val phoneNumber: String? = null,

	@field:SerializedName("cust_name")
	val custName: String? = null,

	@field:SerializedName("tokenization")
	val tokenization: Any? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custBalance)
        // a presence flag precedes the nullable double
        if (processingTime == null) {
            // A null value writes only the 0 flag and no double, while 2.5 writes 1 and then 2.5.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(processingTime)
        }
        // writeValue puts a type tag before each untyped value so that readValue can rebuild it.
        parcel.writeValue(listCard)
        parcel.writeString(custType)
        parcel.writeString(phoneNumber)
        parcel.writeString(custName)
        parcel.writeValue(tokenization)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Reads run in write order and feed the constructor by position, and the class
                // loader lets readValue resolve the classes of the values.
                return Data(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readValue(Data::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(Data::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
