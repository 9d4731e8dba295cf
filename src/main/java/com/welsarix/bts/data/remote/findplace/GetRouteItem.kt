/*
 * Holds one route entry inside a place result, with start and destination names, addresses,
 * photos, arrival and departure strings, coordinates and distances, mapped from JSON keys by Gson
 * and made Parcelable. The Parcel layout follows the constructor's parameter order, mixing plain
 * string writes with flagged double writes. Data writes these items one after another into its own
 * parcel, so any change to the layout here must be made identically in writeToParcel and
 * createFromParcel, or every field read after it, in this item and in later items, is shifted.
 */
package com.welsarix.bts.data.remote.findplace

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetRouteItem(

	@SerializedName("StartAddress ")
	val startAddress: String? = null,

	@SerializedName("DestDistance")
	val destDistance: Double? = null,

	@SerializedName("StartPhoto")
	val startPhoto: String? = null,

	@SerializedName("StartEta")
	val startEta: String? = null,

	@SerializedName("DestName")
	val destName: String? = null,

	@SerializedName("StartName")
	val startName: String? = null,

	@SerializedName("StartLat")
	val startLat: Double? = null,

	@SerializedName("DestPhoto")
	val destPhoto: String? = null,

	@SerializedName("StartDistance")
	val startDistance: Double? = null,

	@SerializedName("DestTimeDepart")
	val destTimeDepart: String? = null,

	@SerializedName("DestLat")
	val destLat: Double? = null,

	@SerializedName("DestLong")
	val destLong: Double? = null,

	@SerializedName("DestEta")
	val destEta: String? = null,

	@SerializedName("StartLong ")
	val startLong: Double? = null,

	@SerializedName("DestAddress")
	val destAddress: String? = null,

	@SerializedName("RouteCode")
	val routeCode: String? = null
): Parcelable {

    /**
     * The fields are written in the constructor's order, from startAddress through routeCode, not
     * grouped by type; changing the order here alone would misalign the reader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startAddress)
        // A nullable double becomes 0 when null, or 1 followed by the value, so a null takes one
        // int and a present value takes an int plus a double.
        if (destDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(destDistance)
        }
        // These four strings are written back to back with no flags, because writeString records
        // null itself.
        parcel.writeString(startPhoto)
        parcel.writeString(startEta)
        parcel.writeString(destName)
        parcel.writeString(startName)
        if (startLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(startLat)
        }
        parcel.writeString(destPhoto)
        if (startDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(startDistance)
        }
        parcel.writeString(destTimeDepart)
        if (destLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(destLat)
        }
        if (destLong == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(destLong)
        }
        parcel.writeString(destEta)
        if (startLong == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(startLong)
        }
        parcel.writeString(destAddress)
        parcel.writeString(routeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetRouteItem> {
        /**
         * The sixteen arguments are read positionally. Each `readInt() == 0` check decides whether
         * a double follows. For example, flag 1 and then 3.2 for destDistance gives 3.2, and the
         * next read is startPhoto's string.
         */
        override fun createFromParcel(parcel: Parcel): GetRouteItem {
            return GetRouteItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<GetRouteItem?> {
            return arrayOfNulls(size)
        }
    }
}
