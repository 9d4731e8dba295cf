/*
 * Gson maps a JSON history-transaction record onto this class, and the Parcelable code lets it be
 * passed between Android components. writeToParcel writes the fields in a fixed order and puts a
 * 1/0 presence int before each nullable number, boolean and list. CREATOR reads them back in
 * exactly that order, so the two sides must always change together.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataItemHistoryTransaction(
    @SerializedName("qris_info")
    val qrisInfo: String? = null,

    @SerializedName("order_status")
    val orderStatus: Int? = null,

    @SerializedName("total_price")
    val totalPrice: String? = null,

    @SerializedName("user_id")
    val userId: Long? = null,

    @SerializedName("ticket_count")
    val ticketCount: Int? = null,

    @SerializedName("notif_read")
    val notifRead: Boolean? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("ticket_data")
    val ticketData: List<DataItemTripHistory>? = null,

    @SerializedName("payment_method")
    val paymentMethod: String? = null,

    @SerializedName("qris")
    val qris: String? = null,

    @SerializedName("payment_expired")
    val paymentExpired: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataItemHistoryTransaction> {
            override fun createFromParcel(parcel: Parcel): DataItemHistoryTransaction {
                return DataItemHistoryTransaction(
                    qrisInfo = parcel.readString(),
                    orderStatus = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    totalPrice = parcel.readString(),
                    userId = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    ticketCount = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    notifRead = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    id = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    // A presence flag precedes the list size
                    ticketData = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<DataItemTripHistory>(size).apply {
                            // Each element is read by DataItemTripHistory's creator, which must
                            // consume exactly what its writeToParcel wrote, or every later field
                            // shifts.
                            repeat(size) { add(DataItemTripHistory.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    paymentMethod = parcel.readString(),
                    qris = parcel.readString(),
                    paymentExpired = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DataItemHistoryTransaction?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrisInfo)
        // The presence flag comes before the value: null writes only 0, while 5 writes 1 then 5.
        parcel.writeInt(orderStatus?.let { 1 } ?: 0)
        orderStatus?.let { parcel.writeInt(it) }
        parcel.writeString(totalPrice)
        parcel.writeInt(userId?.let { 1 } ?: 0)
        userId?.let { parcel.writeLong(it) }
        parcel.writeInt(ticketCount?.let { 1 } ?: 0)
        ticketCount?.let { parcel.writeInt(it) }
        parcel.writeInt(notifRead?.let { 1 } ?: 0)
        // The boolean is stored as an int after its flag, so false writes 1 then 0, and null
        // writes only 0.
        notifRead?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(id?.let { 1 } ?: 0)
        id?.let { parcel.writeInt(it) }
        // The list is written as a flag, then its size, then each item in order.
        parcel.writeInt(ticketData?.let { 1 } ?: 0)
        ticketData?.let { list ->
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
        // Strings carry no flag because writeString encodes null by itself.
        parcel.writeString(paymentMethod)
        parcel.writeString(qris)
        parcel.writeString(paymentExpired)
    }
}
