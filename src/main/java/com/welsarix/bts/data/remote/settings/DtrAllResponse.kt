/*
 * Holds the DTR list response that Gson decodes, and makes it Parcelable so it can be passed
 * between Android components. writeToParcel and createFromParcel must use the same order: the list
 * presence flag, the count, each item, then the success presence flag and its value.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DtrAllResponse(

	@field:SerializedName("data")
	val data: List<DataItemDtr>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null
):Parcelable {

	// Each nullable value is preceded by a presence flag (0 = null, 1 = present).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A null list writes only the 0 flag, while an empty list writes 1 and then size 0, so the
		// two cases stay distinct after reading.
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(data.size)
			for (item in data) {
				item.writeToParcel(parcel, flags)
			}
		}
		if (success == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean is written as a second int, so true becomes 1,1, false becomes 1,0 and
			// null becomes a single 0.
			parcel.writeInt(if (success) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DtrAllResponse> {
		override fun createFromParcel(parcel: Parcel): DtrAllResponse {
			val data = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<DataItemDtr>(size)
				for (i in 0 until size) {
					list.add(DataItemDtr.CREATOR.createFromParcel(parcel))
				}
				list
			}
			// The presence flag is read first, and the value int is read only when the flag is
			// non-zero, matching the two writes above.
			val success = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
			return DtrAllResponse(data, success)
		}

		override fun newArray(size: Int): Array<DtrAllResponse?> {
			return arrayOfNulls(size)
		}
	}
}
