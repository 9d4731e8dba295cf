/*
 * Holds the first name, last name and email sent to activate the account, and lets the object pass
 * between Android components as a Parcel. The Parcel constructor reads the three strings in the
 * same order that writeToParcel writes them.
 */
package com.welsarix.bts.data.remote.wallet.kaspro

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ActivateKasproRequest(
    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("email")
    val email: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Each call builds a new Gson instance, so the output uses the serialized keys such as
        // first_name, and Gson's default settings drop null fields.
        return Gson().toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<ActivateKasproRequest> {
        override fun createFromParcel(parcel: Parcel): ActivateKasproRequest {
            return ActivateKasproRequest(parcel)
        }

        override fun newArray(size: Int): Array<ActivateKasproRequest?> {
            return arrayOfNulls(size)
        }
    }
}
