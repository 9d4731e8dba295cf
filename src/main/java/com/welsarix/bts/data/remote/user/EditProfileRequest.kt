/*
 * Profile update body using sign-up's JSON keys without sign_up_with; unlike SignUpRequest, it has
 * no local validation.
 */
package com.welsarix.bts.data.remote.user

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class EditProfileRequest(
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("phone") val phone: String
) {
    override fun toString(): String = Gson().toJson(this)
}
