/*
 * Holds one link entry of a trip-history page (its label, URL and active state) as Gson maps it,
 * and makes it Parcelable so HistoryTripResponse can write and read it inside its links list.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinksItemTripHistory(
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("url") val url: String? = null
): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LinksItemTripHistory> = object : Parcelable.Creator<LinksItemTripHistory> {


            // The first int is the presence flag. A nonzero flag is followed by the value, so 1
            // then 0 reads as false.
            override fun createFromParcel(source: Parcel): LinksItemTripHistory = LinksItemTripHistory(
                if (source.readInt() == 0) null
                else source.readInt() != 0,
                source.readString(),
                source.readString()
            )


            override fun newArray(size: Int): Array<LinksItemTripHistory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        // The argument block writes flag 1 before the outer writeInt adds the value, which must
        // match the two reads in createFromParcel.
        writeInt(if (active == null) 0 else {
            writeInt(1)
            if (active) 1 else 0
        })
        writeString(label)
        writeString(url)
    }
}
