/*
 * Holds a JSON reply with an optional list of ticket entries and an optional status flag, filled
 * by Gson through the SerializedName keys, and lets it travel in an Android Parcel. The reader
 * consumes values by position, so writeToParcel and the private constructor must keep the same
 * field order.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListTicketResponse(

	@field:SerializedName("data")
	val data: List<DataItemListTicket>? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else List(parcel.readInt()) { DataItemListTicket.CREATOR.createFromParcel(parcel) },
		if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count goes before the items so the constructor knows how many entries to
			// rebuild; an empty list writes 1 then 0.
			parcel.writeInt(data.size)
			for (item in data) {
				item.writeToParcel(parcel, flags)
			}
		}
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ListTicketResponse> {
		override fun createFromParcel(parcel: Parcel): ListTicketResponse {
			return ListTicketResponse(parcel)
		}

		override fun newArray(size: Int): Array<ListTicketResponse?> {
			return arrayOfNulls(size)
		}
	}
}
