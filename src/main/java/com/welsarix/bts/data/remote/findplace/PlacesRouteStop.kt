/*
 * Holds one trip between an origin stop and a destination stop: each side has an optional id, a
 * name, coordinates, a time string, a photo string and an address, and a departure estimate closes
 * the trip. writeToParcel flattens these fields into an Android Parcel in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Each nullable id is written as a
 * 0/1 presence marker, followed by the value only when the marker is 1.
 */
package com.welsarix.bts.data.remote.findplace

import android.os.Parcel
import android.os.Parcelable

data class PlacesRouteStop(
    val routeStopId: Int?,
    val routeStopName: String,
    val routeStopLat: Double,
    val routeStopLong: Double,
    val routeStopEtd: String,
    val routeStopPhoto: String,
    val routeStopAddress: String,
    val routeStopDestId: Int?,
    val routeStopDestName: String,
    val routeStopDestLat: Double,
    val routeStopDestLong: Double,
    val routeStopDestEta: String,
    val routeStopDestPhoto: String,
    val routeStopDestAddress: String,
    val busEstimateTimeDeparting: Long
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present id 42 writes 1 then 42, and a null id writes a lone 0, so the reader knows
        // whether to take a second int.
        routeStopId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // Strings are written in the order the reader's arguments expect, so adding or reordering
        // a field means changing both methods together.
        parcel.writeString(routeStopName)
        parcel.writeDouble(routeStopLat)
        parcel.writeDouble(routeStopLong)
        parcel.writeString(routeStopEtd)
        parcel.writeString(routeStopPhoto)
        parcel.writeString(routeStopAddress)
        routeStopDestId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(routeStopDestName)
        parcel.writeDouble(routeStopDestLat)
        parcel.writeDouble(routeStopDestLong)
        parcel.writeString(routeStopDestEta)
        parcel.writeString(routeStopDestPhoto)
        parcel.writeString(routeStopDestAddress)
        parcel.writeLong(busEstimateTimeDeparting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlacesRouteStop> {
        override fun createFromParcel(parcel: Parcel): PlacesRouteStop {
            // The origin marker must be read before anything else. Kotlin evaluates constructor
            // arguments left to right, so the inline destination-id read below also lands at its
            // written position.
            val routeStopId = if (parcel.readInt() == 0) null else parcel.readInt()
            return PlacesRouteStop(
                routeStopId,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        /**
         * Parcelable arrays start all-null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<PlacesRouteStop?> {
            return arrayOfNulls(size)
        }
    }
}
