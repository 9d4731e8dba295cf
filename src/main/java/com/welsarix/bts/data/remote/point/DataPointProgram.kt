/*
 * Holds a title and content pair parsed by Gson from JSON and made Parcelable so it can be written
 * to an Android Parcel.
 */
package com.welsarix.bts.data.remote.point

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataPointProgram (

	@SerializedName("title") val title : String ?=null,
	@SerializedName("content") val content : String ?=null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(content)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataPointProgram> {
		override fun createFromParcel(parcel: Parcel): DataPointProgram {
			// Reads title then content, matching writeToParcel, because a swapped order would swap
			// the two fields.
			return DataPointProgram(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DataPointProgram?> {
			return arrayOfNulls(size)
		}
	}
}
