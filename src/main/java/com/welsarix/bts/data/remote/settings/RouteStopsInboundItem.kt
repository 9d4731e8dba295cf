/*
 * Represents one stop on a route, with its location, its order in the route, an eta and a stop
 * duration, read from JSON by Gson using the SerializedName keys. It is also Parcelable, so it can
 * be passed between Android components. writeToParcel writes the fields in a fixed sequence, and
 * CREATOR rebuilds the object by reading them back in that same sequence. Any added, removed or
 * reordered field must therefore be changed in both places.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks a key leaves that
 * property null.
 */
data class RouteStopsInboundItem(

	@SerializedName("address")
	val address: String? = null,

	@SerializedName("owner_id")
	val ownerId: String? = null,

	@SerializedName("latitude")
	val latitude: Double? = null,

	@SerializedName("bound")
	val bound: String? = null,

	@SerializedName("stop_code")
	val stopCode: String? = null,

	@SerializedName("stop_name")
	val stopName: String? = null,

	@SerializedName("sequence")
	val sequence: Int? = null,

	@SerializedName("eta")
	val eta: Int? = null,

	@SerializedName("id")
	val id: Long? = null,

	@SerializedName("pic_url")
	val picUrl: String? = null,

	@SerializedName("updated")
	val updated: String? = null,

	@SerializedName("stop_duration")
	val stopDuration: Int? = null,

	@SerializedName("longitude")
	val longitude: Double? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Strings go through writeString, which can carry null by itself; the flag scheme below is
	 * used only for the nullable numbers.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(address)
		parcel.writeString(ownerId)
		// A Parcel has no null for primitives, so a flag int comes first and the value follows
		// only when the flag is 1: a null latitude writes just 0, while 12.5 writes 1 and then
		// 12.5.
		if (latitude != null) {
			parcel.writeInt(1)
			parcel.writeDouble(latitude)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(bound)
		parcel.writeString(stopCode)
		parcel.writeString(stopName)
		if (sequence != null) {
			parcel.writeInt(1)
			parcel.writeInt(sequence)
		} else {
			parcel.writeInt(0)
		}
		if (eta != null) {
			parcel.writeInt(1)
			parcel.writeInt(eta)
		} else {
			parcel.writeInt(0)
		}
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeLong(id)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(picUrl)
		parcel.writeString(updated)
		if (stopDuration != null) {
			parcel.writeInt(1)
			parcel.writeInt(stopDuration)
		} else {
			parcel.writeInt(0)
		}
		if (longitude != null) {
			parcel.writeInt(1)
			parcel.writeDouble(longitude)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<RouteStopsInboundItem> {
			override fun createFromParcel(parcel: Parcel): RouteStopsInboundItem {
				// Arguments are positional and must follow the write order exactly. Each readInt()
				// == 0 test consumes the presence flag, and only then is the value read, so the
				// stream stays aligned.
				return RouteStopsInboundItem(
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readLong(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readDouble()
				)
			}

			// The array starts as all nulls, which the Creator contract allows.
			override fun newArray(size: Int): Array<RouteStopsInboundItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
