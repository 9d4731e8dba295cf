/*
 * Wraps the follow-us list from the API and parcels it as a null flag, a size and each entry
 * written inline. The reader rebuilds the list in the same order with FollowUsData's own creator.
 */
package com.welsarix.bts.data.remote.menu

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FollowUsResponse(
    @SerializedName("follow_us")
    val follow_us: List<FollowUsData>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null list writes just 0, while an empty list writes 1 then 0, so the two stay
            // distinct after unparcelling.
            if (follow_us == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(follow_us.size)
                // Entries are written with no per-entry marker or class name, so the reader must
                // know they are all FollowUsData.
                follow_us.forEach {followUs2 ->
                    followUs2.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FollowUsResponse> {
        override fun createFromParcel(parcel: Parcel): FollowUsResponse {
            val followUsList: List<FollowUsData>?
            if (parcel.readInt() == 0){
                followUsList = null
            } else {
                val dataSize = parcel.readInt()
                // List builds its elements for indexes 0 upward in order, so entries are read in
                // the order they were written; two entries read as 1, 2, then each entry's fields.
                followUsList = List(dataSize) {
                    FollowUsData.createFromParcel(parcel)
                }
            }
            return FollowUsResponse(
                follow_us = followUsList
            )
        }

        override fun newArray(size: Int): Array<FollowUsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
