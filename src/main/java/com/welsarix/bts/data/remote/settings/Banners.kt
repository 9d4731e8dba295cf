/*
 * Holds one banner record that Gson fills from the JSON keys named in SerializedName, and lets it
 * travel between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: id flag and value, picUrl, url, then status flag and
 * value. If either side changes on its own, every later read is shifted.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Banners(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("pic_url")
	val picUrl: String? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable {

	// Nullable numbers are written as a presence flag (0 or 1) followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For id = 7 this writes 1 then 7; for a null id it writes only 0, so the reader skips the
		// value read.
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(picUrl)
		parcel.writeString(url)
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(status)
		}
	}
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Banners> {
		override fun createFromParcel(parcel: Parcel): Banners {
			// Kotlin evaluates arguments left to right, so the inline flag checks consume the
			// parcel in the order it was written.
			return Banners(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<Banners?> {
			return arrayOfNulls(size)
		}
	}
}
