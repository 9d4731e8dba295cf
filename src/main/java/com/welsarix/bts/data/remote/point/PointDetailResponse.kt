/*
 * Wraps a point-detail reply of status, message, a Data payload and a Point for Gson decoding and
 * Parcel transport. Each nested object and the status Boolean is written after a 0/1 presence int.
 * The nested objects write and read themselves in place through their own writeToParcel and
 * CREATOR, so createFromParcel must mirror writeToParcel step for step.
 */
package com.welsarix.bts.data.remote.point

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PointDetailResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("point")
	val point: Point? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel){
			if (data==null){
				writeInt(0)
			} else {
				writeInt(1)
				// The nested object is written inline instead of through writeParcelable, so no
				// class name is stored and the reader has to call Data.CREATOR directly.
				data.writeToParcel(parcel,flags)
			}
			writeString(message)
			if (point==null){
				writeInt(0)
			} else {
				writeInt(1)
				point.writeToParcel(parcel,flags)
			}
			if (status==null){
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (status) 1 else 0)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PointDetailResponse> {
			override fun createFromParcel(parcel: Parcel): PointDetailResponse {
				return PointDetailResponse(
					if (parcel.readInt()==0) {
						null
					} else {
						Data.CREATOR.createFromParcel(parcel)
					},
					parcel.readString(),
					if (parcel.readInt()==0) {
						null
					} else {
						Point.CREATOR.createFromParcel(parcel)
					},
					if (parcel.readInt()!=0){
						parcel.readInt() != 0
					} else {
						null
					}
				)
			}

			override fun newArray(size: Int): Array<PointDetailResponse?> {
				return arrayOfNulls(size)
			}
		}
	}

}
