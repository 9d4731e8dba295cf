/*
 * Holds one page of transaction history from a paginated JSON response and lets it pass between
 * Android components as a Parcelable. Gson fills each field from the snake_case key named in its
 * SerializedName annotation. writeToParcel and the Parcel constructor mirror each other: every
 * field is written and read in the same fixed order. Adding, removing or reordering a field means
 * changing both in step, or every later field is read from the wrong position.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HistoryTransactionResponse(

        @field:SerializedName("per_page")
        val perPage: Int? = null,

        @field:SerializedName("data")
        val data: List<DataItemHistoryTransaction>? = null,

        @field:SerializedName("last_page")
        val lastPage: Int? = null,

        @field:SerializedName("next_page_url")
        val nextPageUrl: String? = null,

        @field:SerializedName("prev_page_url")
        val prevPageUrl: String? = null,

        @field:SerializedName("first_page_url")
        val firstPageUrl: String? = null,

        @field:SerializedName("path")
        val path: String? = null,

        @field:SerializedName("total")
        val total: Int? = null,

        @field:SerializedName("last_page_url")
        val lastPageUrl: String? = null,

        @field:SerializedName("from")
        val from: Int? = null,

        @field:SerializedName("links")
        val links: List<LinksItem?>? = null,

        @field:SerializedName("to")
        val to: Int? = null,

        @field:SerializedName("current_page")
        val currentPage: Int? = null
) : Parcelable {
    /**
     * Each nullable Int is preceded by a presence flag: 0 means null with no value after it, and
     * any other value means the next int is the field. For example, perPage = 15 is written as 1,
     * 15 and reads back as 15, while a null perPage is written as a lone 0 and the second readInt
     * is skipped.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let {
                // After a nonzero flag comes the element count. The elements carry no flag of
                // their own, because writeToParcel writes data items directly and the list's
                // element type is non-null.
                val size = parcel.readInt()
                ArrayList<DataItemHistoryTransaction>(size).apply { repeat(size) { add(DataItemHistoryTransaction.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let {
                val size = parcel.readInt()
                ArrayList<LinksItem?>(size).apply {
                    repeat(size) {
                        // Links may hold null entries, so each element has its own flag: 0 adds
                        // null, and any other value means a LinksItem follows and is rebuilt by
                        // its CREATOR.
                        add(parcel.readInt().takeIf { i -> i != 0 }?.let { LinksItem.CREATOR.createFromParcel(parcel) })
                    }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() })

    /**
     * Strings go through writeString, which encodes null by itself, so they need no flag; every
     * other nullable field gets the 1-or-0 prefix the constructor checks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        perPage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // A list of three items is written as 1, 3, then each item's own parcel data back to back.
        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (child in it) {
                child.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        lastPage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(nextPageUrl)
        parcel.writeString(prevPageUrl)
        parcel.writeString(firstPageUrl)
        parcel.writeString(path)
        total?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(lastPageUrl)
        from?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        links?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (child in it) {
                child?.let {
                    parcel.writeInt(1)
                    child.writeToParcel(parcel, flags)
                } ?: parcel.writeInt(0)
            }
        } ?: parcel.writeInt(0)
        to?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        currentPage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 means the parcelled contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static field named CREATOR to rebuild instances from a Parcel, so the
     * companion object must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<HistoryTransactionResponse> {
        override fun createFromParcel(parcel: Parcel): HistoryTransactionResponse {
            return HistoryTransactionResponse(parcel)
        }

        override fun newArray(size: Int): Array<HistoryTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
