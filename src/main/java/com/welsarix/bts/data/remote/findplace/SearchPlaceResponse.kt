/*
 * Defines the place-search response: Gson fills it from JSON, and it can be passed between Android
 * components as a Parcelable. The response carries a success flag, a message, an isPoi flag and
 * two optional lists, one of StopsPoiItem and one of StopsItem. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because the Parcel stores only values and
 * no field names.
 */
package com.welsarix.bts.data.remote.findplace

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchPlaceResponse(

    @field:SerializedName("success")
    val success: Boolean,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("is_poi")
    val isPoi: Boolean,

    @field:SerializedName("data_poi")
    val dataPoi: List<StopsPoiItem>? = null,

    @field:SerializedName("data_halte")
    val dataHalte: List<StopsItem>? = null
) : Parcelable {
    // Lists are stored as a presence flag, the size, then each item written directly
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // The size is read only after a flag of 1. A null list writes just 0, while an empty
            // list writes 1 and then 0, so null and empty stay distinct after the round trip.
            val size = parcel.readInt()
            val list = ArrayList<StopsPoiItem>(size)
            for (i in 0 until size) {
                // Each item reads exactly the values its own writeToParcel wrote, which leaves the
                // cursor on the next item or on the dataHalte flag.
                list.add(StopsPoiItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<StopsItem>(size)
            for (i in 0 until size) {
                list.add(StopsItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    /**
     * Booleans are written as 1 or 0 ints. For example, dataPoi with two items writes 1, 2, then
     * both item records, before anything for dataHalte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(message)
        parcel.writeInt(if (isPoi) 1 else 0)
        if (dataPoi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataPoi.size)
            for (item in dataPoi) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (dataHalte == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataHalte.size)
            for (item in dataHalte) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SearchPlaceResponse> {
        override fun createFromParcel(parcel: Parcel): SearchPlaceResponse {
            return SearchPlaceResponse(parcel)
        }

        override fun newArray(size: Int): Array<SearchPlaceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
