/*
 * Holds one page of trip history as Gson maps it from a paged JSON reply (the trip items, page
 * numbers, counts, page URLs and link entries) and lets it pass between Android components as a
 * Parcelable. Parcel data carries no field names, so writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order. Each nullable Int and each list is sent as a
 * presence flag, where 0 means null, followed by its value. Each list sends its size before its
 * items, and each item writes and reads itself through its own Parcelable code.
 */
package com.welsarix.bts.data.remote.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Gson leaves any key missing from the JSON as null. The
 * declaration order is also the positional constructor order that createFromParcel depends on.
 */
data class HistoryTripResponse(
    @SerializedName("per_page") val perPage: Int? = null,
    @SerializedName("data") val data: List<DataItemTripHistory>? = null,
    @SerializedName("last_page") val lastPage: Int? = null,
    @SerializedName("next_page_url") val nextPageUrl: String? = null,
    @SerializedName("prev_page_url") val prevPageUrl: Any? = null,
    @SerializedName("first_page_url") val firstPageUrl: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("last_page_url") val lastPageUrl: String? = null,
    @SerializedName("from") val from: Int? = null,
    @SerializedName("links") val links: List<LinksItemTripHistory>? = null,
    @SerializedName("to") val to: Int? = null,
    @SerializedName("current_page") val currentPage: Int? = null
): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HistoryTripResponse> = object : Parcelable.Creator<HistoryTripResponse> {


            // Nullable values are preceded by a presence flag (0 = null)
            override fun createFromParcel(source: Parcel): HistoryTripResponse = HistoryTripResponse(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else {
                    // This is the count written just before the items. It sizes the list and sets
                    // how many DataItemTripHistory records are read, so a size of 2 reads two
                    // items back in the order they were written.
                    val size = source.readInt()
                    val list = ArrayList<DataItemTripHistory>(size)
                    repeat(size) { list.add(DataItemTripHistory.CREATOR.createFromParcel(source)) }
                    list
                },
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readValue(HistoryTripResponse::class.java.classLoader),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else {
                    // The same size-then-items layout as data, here rebuilding
                    // LinksItemTripHistory entries.
                    val size = source.readInt()
                    val list = ArrayList<LinksItemTripHistory>(size)
                    repeat(size) { list.add(LinksItemTripHistory.CREATOR.createFromParcel(source)) }
                    list
                },
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )


            // Makes the typed array the framework asks for when it unparcels arrays of this class.
            override fun newArray(size: Int): Array<HistoryTripResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * with(dest) sends each write to dest. For example, perPage = 20 writes 1 then 20, while a
     * null perPage writes a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (perPage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(perPage)
        }
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the items so the reader knows how many to read. An empty list
            // writes 1 then 0 with no items, which keeps it distinct from null.
            writeInt(data.size)
            for (item in data) {
                item.writeToParcel(this, flags)
            }
        }
        if (lastPage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(lastPage)
        }
        // writeString accepts null itself, so String fields need no presence flag.
        writeString(nextPageUrl)
        // writeValue records the value's type along with it, so readValue can rebuild prevPageUrl
        // without knowing its type in advance.
        writeValue(prevPageUrl)
        writeString(firstPageUrl)
        writeString(path)
        if (total == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(total)
        }
        writeString(lastPageUrl)
        if (from == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(from)
        }
        // links uses the same flag, size and items layout as data.
        if (links == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(links.size)
            for (item in links) {
                item.writeToParcel(this, flags)
            }
        }
        if (to == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(to)
        }
        if (currentPage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentPage)
        }
    }
}
