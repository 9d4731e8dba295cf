/*
 * One follow-us entry parsed from JSON and passed between components as a Parcel. writeToParcel
 * and createFromParcel share a fixed layout: a presence flag for id, then six strings in
 * declaration order. FollowUsResponse writes and reads these entries inline through the same two
 * methods, so the layout must stay in step there too.
 */
package com.welsarix.bts.data.remote.menu

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FollowUsData(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("img")
    val img: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("created_at")
    val created_at: String? = null,

    @SerializedName("updated_at")
    val updated_at: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only 0, while id 5 writes 1 then 5, so a reader must consume a second
        // int only when the flag is nonzero.
        parcel.writeInt(if (id == null) 0 else 1)
        if (id != null) {
            parcel.writeInt(id)
        }
        // Strings need no flag because Parcel writeString and readString carry null on their own.
        parcel.writeString(img)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(status)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    companion object CREATOR : Parcelable.Creator<FollowUsData> {
        override fun createFromParcel(parcel: Parcel): FollowUsData {
            return FollowUsData(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                img = parcel.readString(),
                title = parcel.readString(),
                url = parcel.readString(),
                status = parcel.readString(),
                created_at = parcel.readString(),
                updated_at = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FollowUsData?> {
            return arrayOfNulls(size)
        }
    }
}
