/*
 * Holds one ticket entry from a remote listing, mapped from JSON by Gson through the annotated
 * keys, and makes it Parcelable so it can travel between Android components. Every property
 * defaults to null, so a key missing from the JSON leaves its field null. writeToParcel and the
 * CREATOR are a matched pair: the creator rebuilds the object by reading values back in exactly
 * the order they were written, with no keys. Adding, removing or reordering a property therefore
 * needs the same change in both places, or later reads shift onto the wrong fields.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever Gson makes of that JSON value, for example a Double for a
 * number, a String, or a Map for an object.
 */
data class DataItemListTicket(
    @field:SerializedName("ticket_type")
    val ticketType: String? = null,

    @field:SerializedName("from_id")
    val fromId: Int? = null,

    @field:SerializedName("ticket_price")
    val ticketPrice: Any? = null,

    @field:SerializedName("ticket_status_id")
    val ticketStatusId: Any? = null,

    @field:SerializedName("destination_id")
    val destinationId: Int? = null,

    @field:SerializedName("ticket_status_name")
    val ticketStatusName: String? = null,

    @field:SerializedName("destination_name")
    val destinationName: String? = null,

    @field:SerializedName("ticket_number")
    val ticketNumber: String? = null,

    @field:SerializedName("from_name")
    val fromName: String? = null,

    @field:SerializedName("city_name")
    val cityName: String? = null,

    @field:SerializedName("user_id")
    val userId: Int? = null,

    @field:SerializedName("ticket_expired")
    val ticketExpired: String? = null,

    @field:SerializedName("phone_number")
    val phoneNumber: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("order_id")
    val orderId: Any? = null,

    @field:SerializedName("vehicle_id")
    val vehicleId: Any? = null,

    @field:SerializedName("email")
    val email: Any? = null,

    @field:SerializedName("payment_method")
    val paymentMethod: Any? = null,

    @field:SerializedName("city_id")
    val cityId: Int? = null,

    @field:SerializedName("vehicle_name")
    val vehicleName: Any? = null
) : Parcelable {

    // Nullable Ints are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString records null on its own, so String fields need no separate presence flag.
        parcel.writeString(ticketType)
        if (fromId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fromId)
        }
        // writeValue stores a type tag before the value, which lets readValue rebuild it later; it
        // works only for types Parcel supports.
        parcel.writeValue(ticketPrice)
        parcel.writeValue(ticketStatusId)
        if (destinationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(destinationId)
        }
        parcel.writeString(ticketStatusName)
        parcel.writeString(destinationName)
        parcel.writeString(ticketNumber)
        parcel.writeString(fromName)
        parcel.writeString(cityName)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(ticketExpired)
        parcel.writeString(phoneNumber)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeValue(orderId)
        parcel.writeValue(vehicleId)
        parcel.writeValue(email)
        parcel.writeValue(paymentMethod)
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        parcel.writeValue(vehicleName)
    }

    // Returning 0 says the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The Parcelable framework finds the creator through the static CREATOR field, which this
    // named companion object provides.
    companion object CREATOR : Parcelable.Creator<DataItemListTicket> {
        override fun createFromParcel(parcel: Parcel): DataItemListTicket {
            // Arguments are positional and follow the write order. For example, fromId = 5 was
            // written as 1 then 5, so the first readInt returns 1 and the second returns 5. A null
            // fromId was written as a single 0, which yields null without a second read.
            return DataItemListTicket(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(DataItemListTicket::class.java.classLoader),
                parcel.readValue(DataItemListTicket::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(DataItemListTicket::class.java.classLoader),
                parcel.readValue(DataItemListTicket::class.java.classLoader),
                parcel.readValue(DataItemListTicket::class.java.classLoader),
                parcel.readValue(DataItemListTicket::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(DataItemListTicket::class.java.classLoader)
            )
        }

        /**
         * The framework uses this to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<DataItemListTicket?> {
            return arrayOfNulls(size)
        }
    }
}
