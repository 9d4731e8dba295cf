/*
 * Wraps a reply holding a list of point levels, a message and a status for Gson decoding and
 * Parcel transport. writeToParcel flattens the list as a presence flag, a count and then each
 * item's own fields. createFromParcel rebuilds the list from that count.
 */
package com.welsarix.bts.data.remote.point

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PointLevelResponse(

	@field:SerializedName("data")
	val data: List<DataItemPointLevel>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data==null){
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count is what lets the reader know how many items follow. For example, two items
			// are written as 1, 2, item, item.
			parcel.writeInt(data.size)
			data.forEach{
				it.writeToParcel(parcel,flags)
			}
		}
		parcel.writeString(message)
		if (status==null){
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PointLevelResponse> {
			override fun createFromParcel(parcel: Parcel): PointLevelResponse {
				return PointLevelResponse(
					if (parcel.readInt()==0){
						null
					} else {
						// The count also sets the list capacity. Each repeat reads one item in
						// write order, and an empty list comes back empty rather than null.
						val temp = parcel.readInt()
						ArrayList<DataItemPointLevel>(temp).apply {
							repeat(temp){
								add(DataItemPointLevel.CREATOR.createFromParcel(parcel))
							}
						}

					},
					parcel.readString(),
					if (parcel.readInt()!=0){
						parcel.readInt() != 0
					} else {
						null
					}
				)
			}

			override fun newArray(size: Int): Array<PointLevelResponse?> {
				return arrayOfNulls(size)
			}
		}
	}

}
