/*
 * Holds the parsed reply to a wallet OTP request (an optional DataOTP payload, a message and a
 * status) and lets it travel in an Android Parcel. Writing and reading use the same field order
 * and null flags, so the two must be changed together.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FinPayOTPResponse(

    @SerializedName("data")
    val data: DataOTP? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which keeps the reads in the same order as
     * the writes in writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else DataOTP.CREATOR.createFromParcel(source) },
        source.readString(),
        // a presence flag precedes the boolean value
        source.readInt().let { if (it == 0) null else source.readInt() != 0 }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (data == null) 0 else 1)
            data?.writeToParcel(this, flags)
            writeString(message)
            writeInt(if (status == null) 0 else 1)
            status?.let { writeInt(if (it) 1 else 0) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinPayOTPResponse> {
            override fun createFromParcel(source: Parcel): FinPayOTPResponse = FinPayOTPResponse(source)
            override fun newArray(size: Int): Array<FinPayOTPResponse?> = arrayOfNulls(size)
        }
    }
}
