/*
 * Wraps an optional list of DataItem objects and an optional Error object, and makes the wrapper
 * Parcelable. writeToParcel hands each nested object to that object's own writeToParcel.
 * createFromParcel rebuilds them in the same order through their CREATOR objects, so this format
 * depends on the nested formats staying in step.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RouteResponse(

	@field:SerializedName("data")
	val data: List<DataItem>? = null,

	@field:SerializedName("error")
	val error: Error? = null
) : Parcelable {

	// Each nullable value is preceded by a 0/1 presence flag; the list also carries its size
	override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read. Example: three
            // items write 1, then 3, then three item blocks. An empty list writes 1 and 0, and it
            // reads back as an empty list, not as null.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }

	override fun describeContents(): Int {
        return 0}

	companion object CREATOR : Parcelable.Creator<RouteResponse>{
        override fun createFromParcel(parcel: Parcel): RouteResponse{
            val data: List<DataItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is given the written size as its capacity, so filling it needs no
                // resizing.
                val list = ArrayList<DataItem>(size)
                for (i in 0 until size) {
                    list.add(DataItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The error flag sits after the last list item, so the read succeeds only if every
            // DataItem consumed exactly the bytes it wrote.
            val error = if (parcel.readInt() != 0) Error.CREATOR.createFromParcel(parcel) else null
            return RouteResponse(data, error)}

        override fun newArray(size: Int): Array<RouteResponse?> {
            return arrayOfNulls(size)}
    }
}
