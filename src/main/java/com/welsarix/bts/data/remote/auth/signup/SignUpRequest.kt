/*
 * Registration body serialized by Gson under the keys firstname, lastname, email, password, phone
 * and sign_up_with, with a local check on each field.
 */
package com.welsarix.bts.data.remote.auth.signup

import android.util.Patterns
import com.welsarix.bts.data.remote.auth.signin.SignInRequest
import com.welsarix.bts.ui.auth.IUser
import com.welsarix.bts.ui.auth.User
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("sign_up_with") val signUpWith: String
) : IUser {
    /**
     * One of the User codes, or -1 when all fields pass; email and password follow sign-in's rules.
     */
    override fun isValidate(): Int {
        // Email and password are checked first by reusing SignInRequest's rules, but that result
        // is returned only after both names pass.
        val signIn = SignInRequest(email, password).isValidate()
        return when {
            firstName.isEmpty() -> User.USER_FIRST_NAME_EMPTY
            lastName.isEmpty() -> User.USER_LAST_NAME_EMPTY
            signIn != -1 -> signIn
            // Example: with names and credentials valid, phone "abc" fails Patterns.PHONE and
            // yields USER_NUMBER_PHONE_INVALID.
            !Patterns.PHONE.matcher(phone).matches() -> User.USER_NUMBER_PHONE_INVALID
            else -> -1
        }
    }

    override fun toString(): String = Gson().toJson(this)
}
