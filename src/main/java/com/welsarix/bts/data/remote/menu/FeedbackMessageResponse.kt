/*
 * Feedback send result with nullable fields, filled from JSON and carried in a Parcel. The
 * nullable Boolean is encoded as a presence flag followed by its value.
 */
package com.welsarix.bts.data.remote.menu

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedbackMessageResponse (
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("pesan")
    val message: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The flag lets null survive the round trip: null writes just 0, true writes 1 then 1,
        // false writes 1 then 0.
        parcel.writeInt(if (success == null) 0 else 1)
        if (success != null) {
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<FeedbackMessageResponse> {
        override fun createFromParcel(parcel: Parcel): FeedbackMessageResponse {
            // Reads must follow the write order exactly, and named arguments are evaluated in the
            // order written, so success is read before message.
            return FeedbackMessageResponse(
                success = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                message = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FeedbackMessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
