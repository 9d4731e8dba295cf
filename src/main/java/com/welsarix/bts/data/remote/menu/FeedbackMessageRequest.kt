/*
 * Request body holding one feedback message, serialisable as JSON through Gson and as a Parcel
 * with a single string.
 */
package com.welsarix.bts.data.remote.menu

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class FeedbackMessageRequest (
    @SerializedName("message")
    val message: String
): Parcelable {
    override fun toString(): String {
        // Produces JSON keyed by the SerializedName, so a message of hi becomes {"message":"hi"}.
        return Gson().toJson(this@FeedbackMessageRequest)
    }

    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<FeedbackMessageRequest> {
        override fun createFromParcel(parcel: Parcel): FeedbackMessageRequest {
            // The !! throws if the parcel holds a null string here, which writeToParcel never
            // writes because message is non-null.
            return FeedbackMessageRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeedbackMessageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
