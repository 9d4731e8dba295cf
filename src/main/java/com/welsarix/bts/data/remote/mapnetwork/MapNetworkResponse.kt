/*
 * Wraps the list of network map entries found under the JSON key peta_jaringan and moves it
 * through Parcels. A null list is written as a single 0. Otherwise a 1, the item count and then
 * each item are written, and createFromParcel reads them back in that order, handing each item to
 * MapNetworkItem.CREATOR.
 */
package com.welsarix.bts.data.remote.mapnetwork

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MapNetworkResponse(

	@field:SerializedName("peta_jaringan")
	val petaJaringan: List<MapNetworkItem>? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<MapNetworkResponse> {
			override fun createFromParcel(parcel: android.os.Parcel): MapNetworkResponse {
				// a leading 0 marks a null list, otherwise the size and the items follow
				val list: ArrayList<MapNetworkItem>?
				if (parcel.readInt() == 0) {
					list = null
				} else {
					// Two items give 1, 2 and then the fields of both items, while an empty list
					// gives 1, 0 and no items.
					val count = parcel.readInt()
					list = ArrayList(count)
					repeat(count) {
						list.add(MapNetworkItem.CREATOR.createFromParcel(parcel))
					}
				}
				return MapNetworkResponse(list)
			}

			override fun newArray(size: Int) = arrayOfNulls<MapNetworkResponse>(size)
		}
	}

	override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
		val items = petaJaringan
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(items.size)
			for (item in items) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents() = 0
}
