/*
 * Paged DTR response holding a list of items plus page information. It is Parcelable with presence
 * flags. The fields are written and read in one fixed order: list flag, count, items, page flag,
 * then the page itself.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DtrResponse(

	@field:SerializedName("data")
	val data: List<DataDtrItem>? = null,

	@field:SerializedName("page")
	val page: Page? = null
):Parcelable {

	// Each nullable value is preceded by a presence flag (0 = null, 1 = present).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(data.size)
			for (item in data) {
				item.writeToParcel(parcel, flags)
			}
		}
		if (page == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			page.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DtrResponse> {
		override fun createFromParcel(parcel: Parcel): DtrResponse {
			val data = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				// The list is given the written count as its capacity and then filled by reading
				// that many items in sequence.
				val list = ArrayList<DataDtrItem>(size)
				for (i in 0 until size) {
					list.add(DataDtrItem.CREATOR.createFromParcel(parcel))
				}
				list
			}
			val page = if (parcel.readInt() != 0) Page.CREATOR.createFromParcel(parcel) else null
			return DtrResponse(data, page)
		}

		override fun newArray(size: Int): Array<DtrResponse?> {
			return arrayOfNulls(size)
		}
	}
}
