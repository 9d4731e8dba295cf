/*
 * Holds one paging link (its label, URL and active state) as Gson maps it, and makes it
 * Parcelable. The Boolean is sent as a presence flag followed by 1 or 0.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinksItem(
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("url") val url: String? = null
): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LinksItem> = object : Parcelable.Creator<LinksItem> {


            // Reading 1 then 1 gives true, 1 then 0 gives false, and a lone 0 gives null.
            override fun createFromParcel(source: Parcel): LinksItem = LinksItem(
                if (source.readInt() == 0) null
                else source.readInt() != 0,
                source.readString(),
                source.readString()
            )


            override fun newArray(size: Int): Array<LinksItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        // The block inside writeInt's argument runs first, writing the presence flag 1. The outer
        // call then writes 1 or 0 for the value, while null writes only 0.
        writeInt(if (active == null) 0 else {
            writeInt(1)
            if (active) 1 else 0
        })
        writeString(label)
        writeString(url)
    }
}
