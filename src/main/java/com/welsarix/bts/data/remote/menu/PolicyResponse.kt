/*
 * Holds the policy reply parsed by Gson and makes it Parcelable, so it can be passed in Android
 * Bundles or Intents. writeToParcel and createFromParcel must handle the same fields in the same
 * order: a presence int, an optional boolean int, then the description string.
 */
package com.welsarix.bts.data.remote.menu

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolicyResponse(@SerializedName("success") val success: Boolean? = null, @SerializedName("description") val description: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nullable flag is present
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is written as an int. With the marker, true becomes 1,1, false becomes
            // 1,0, and null becomes a single 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicyResponse> {
        override fun createFromParcel(parcel: Parcel): PolicyResponse {
            return PolicyResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PolicyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
