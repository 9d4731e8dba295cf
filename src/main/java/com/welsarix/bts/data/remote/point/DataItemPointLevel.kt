/*
 * Describes one point level parsed by Gson: an id, a start and end value, a name and a benefit
 * text, each of which may be missing. It is written to a Parcel field by field, and
 * createFromParcel must read in exactly that order, since the parcel stores no field names.
 */
package com.welsarix.bts.data.remote.point

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataItemPointLevel (

	@SerializedName("pl_id") val plId : Int ?=null,
	@SerializedName("pl_start") val plStart : Int ?=null,
	@SerializedName("pl_end") val plEnd : Int ?=null,
	@SerializedName("pl_name") val plName : String ?=null,
	@SerializedName("pl_benefit") val plBenefit : String ?=null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable Int becomes a flag plus a value, so plId = 7 writes 1 then 7, while null
		// writes only 0.
		if (plId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(plId)
		}
		if (plStart == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(plStart)
		}
		if (plEnd == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(plEnd)
		}
		// The strings need no flag because writeString also stores null.
		parcel.writeString(plName)
		parcel.writeString(plBenefit)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataItemPointLevel> {
		override fun createFromParcel(parcel: Parcel): DataItemPointLevel {
			// each nullable Int is preceded by a flag, 0 meaning null
			return DataItemPointLevel(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DataItemPointLevel?> {
			return arrayOfNulls(size)
		}
	}
}
