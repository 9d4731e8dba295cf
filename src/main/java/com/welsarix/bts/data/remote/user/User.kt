/*
 * Holds one user's profile as Gson parses it from the JSON keys named in SerializedName, and
 * passes it between Android components as a Parcelable. Every field defaults to null, so any key
 * missing from a response stays null.
 */
package com.welsarix.bts.data.remote.user

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class User(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("user_point_id") val user_point_id: String? = null,
        @SerializedName("firstname") val firstname: String? = null,
        @SerializedName("lastname") val lastname: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("photo") val photo: String? = null,
        @SerializedName("sign_up_with") val sign_up_with: String? = null,
        @SerializedName("email_verified_at") val email_verified_at: String? = null,
        @SerializedName("verified") val verified: Int? = null,
        @SerializedName("qr") var qr: String? = null
) : Parcelable {
    /**
     * Prints the user as JSON, and Gson leaves out null fields by default, so unset values don't
     * appear.
     */
    override fun toString(): String = Gson().toJson(this)
}
