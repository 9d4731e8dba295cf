/*
 * Carries one row of trip history (transaction number, route names, dates, ticket count, price,
 * payment method) between Android components as a Parcelable. All fields are non-null, and the
 * parcel holds them as positional values only.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable

data class HistoryItemDetail(
    val date: String,
    val noTransaction: String,
    val fromName: String,
    val destName: String,
    val fromDate: String,
    val destDate: String,
    val totalTicket: Int,
    val totalPrice: String,
    val paymentMethod: String
) : Parcelable {
    /**
     * Write order defines the parcel layout, and createFromParcel reads in this same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(noTransaction)
        parcel.writeString(fromName)
        parcel.writeString(destName)
        parcel.writeString(fromDate)
        parcel.writeString(destDate)
        parcel.writeInt(totalTicket)
        parcel.writeString(totalPrice)
        parcel.writeString(paymentMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryItemDetail> {
        /**
         * Each !! assumes the writer stored a non-null string. A parcel written by other code with
         * a null in any slot makes this throw.
         */
        override fun createFromParcel(parcel: Parcel): HistoryItemDetail {
            return HistoryItemDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HistoryItemDetail?> {
            return arrayOfNulls(size)
        }
    }
}
