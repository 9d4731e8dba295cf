/*
 * Holds one ticket payment record, filled from JSON keys such as order_status, total_price and
 * qris, and lets it be passed between Android components as a Parcelable. The parcel stores no
 * field names, so writeToParcel and createFromParcel must handle the nine fields in the same order
 * and format.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an instance can be built with any subset of
 * values or with none.
 */
data class DataTicketPayment(

	@field:SerializedName("order_status")
	val orderStatus: Int? = null,

	@field:SerializedName("total_price")
	val totalPrice: String? = null,

	@field:SerializedName("user_id")
	val userId: Long? = null,

	@field:SerializedName("ticket_count")
	val ticketCount: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("ticket_id")
	val ticketId: Any? = null,

	@field:SerializedName("payment_method")
	val paymentMethod: String? = null,

	@field:SerializedName("qris")
	val qris: String? = null,

	@field:SerializedName("qris_info")
	val qrisInfo: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatus)
        }
        // Strings need no presence flag because writeString accepts null and readString returns
        // it.
        parcel.writeString(totalPrice)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        if (ticketCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ticketCount)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // ticketId has type Any, so writeValue stores a type tag before the value, and readValue
        // needs a class loader to rebuild it.
        parcel.writeValue(ticketId)
        parcel.writeString(paymentMethod)
        parcel.writeString(qris)
        parcel.writeString(qrisInfo)
    }

    /**
     * Reads must mirror the writes exactly. For example, a null orderStatus writes a single 0, so
     * the reader sees 0 and skips reading a value. A non-null 3 writes 1 then 3, and both ints are
     * read back.
     */
    companion object CREATOR : Parcelable.Creator<DataTicketPayment> {
        override fun createFromParcel(parcel: Parcel): DataTicketPayment {
            return DataTicketPayment(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(DataTicketPayment::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Lets the platform allocate typed arrays when it unparcels lists of this class.
         */
        override fun newArray(size: Int): Array<DataTicketPayment?> {
            return arrayOfNulls(size)
        }
    }
}
