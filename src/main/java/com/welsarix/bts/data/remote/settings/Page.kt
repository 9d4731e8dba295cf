/*
 * Holds paging values from a Gson-parsed response, where offset, total size and page size may each
 * be absent. It is Parcelable and writes each nullable Int as a presence flag followed by the
 * value.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("offset")
    val offset: Int? = null,

    @SerializedName("total_size")
    val totalSize: Int? = null,

    @SerializedName("page_size")
    val pageSize: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, offset=null, totalSize=20, pageSize=10 writes 0, 1, 20, 1, 10. A null field
     * writes no value, so the reader must check each flag before reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (offset == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offset)
        }
        if (totalSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalSize)
        }
        if (pageSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pageSize)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Page> = object : Parcelable.Creator<Page> {
            // Kotlin evaluates arguments left to right, so each flag is read before its value and
            // the fields come back in the order offset, totalSize, pageSize.
            override fun createFromParcel(source: Parcel): Page {
                // each value is preceded by a presence flag (0 = null)
                return Page(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<Page?> {
                return arrayOfNulls(size)
            }
        }
    }
}
