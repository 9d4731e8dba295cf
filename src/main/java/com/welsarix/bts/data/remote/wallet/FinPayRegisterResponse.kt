/*
 * Carries the wallet registration reply, an optional DataRegister with a message and status,
 * parsed from JSON by Gson and passed between Android components as a Parcel. Reads mirror the
 * writes field by field, each nullable value preceded by a 0 or 1 flag.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FinPayRegisterResponse(

    @SerializedName("data")
    val data: DataRegister? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else DataRegister.CREATOR.createFromParcel(source) },
        source.readString(),
        // a presence flag precedes the boolean value
        source.readInt().let { if (it == 0) null else source.readInt() != 0 }
    )

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // After a 1 flag, the nested DataRegister writes its own fields right here; after a 0
            // flag nothing follows, and the reader skips createFromParcel.
            writeInt(if (data == null) 0 else 1)
            data?.writeToParcel(this, flags)
            writeString(message)
            writeInt(if (status == null) 0 else 1)
            status?.let { writeInt(if (it) 1 else 0) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinPayRegisterResponse> {
            override fun createFromParcel(source: Parcel): FinPayRegisterResponse = FinPayRegisterResponse(source)
            override fun newArray(size: Int): Array<FinPayRegisterResponse?> = arrayOfNulls(size)
        }
    }
}
