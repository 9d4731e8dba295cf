/*
 * Holds a record with description, creation time, id, picture URL, title and status, which Gson
 * fills from the SerializedName keys and which is passed between Android components as a
 * Parcelable. Strings go to the parcel directly, and each nullable Int gets a flag first. CREATOR
 * rebuilds the object by reading in exactly the order writeToParcel writes, so the two must change
 * together.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Berita(

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("pic_url")
	val picUrl: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable {

	// Nullable numbers are written as a presence flag (0 or 1) followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(description)
		parcel.writeString(createdAt)
		// A null id writes a single 0 and no value, so the following picUrl string stays aligned
		// for the reader.
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(picUrl)
		parcel.writeString(title)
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

	companion object CREATOR : Parcelable.Creator<Berita> {
		override fun createFromParcel(parcel: Parcel): Berita {
			// The arguments follow constructor order, which is also the write order: description,
			// createdAt, id flag and value, picUrl, title, status flag and value.
			return Berita(
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt())
		}

		/**
		 * Gives a null-filled array of the requested size, for reading typed arrays of this class.
		 */
		override fun newArray(size: Int): Array<Berita?> {
			return arrayOfNulls(size)
		}
	}
}
