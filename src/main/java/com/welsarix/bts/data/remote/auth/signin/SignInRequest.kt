/*
 * Sign-in credentials, serialized as JSON under the email and password keys and checked locally
 * against the User codes, where the first failing check wins.
 */
package com.welsarix.bts.data.remote.auth.signin

import android.util.Patterns
import com.welsarix.bts.ui.auth.IUser
import com.welsarix.bts.ui.auth.User
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SignInRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
) : IUser {
    /**
     * One of the User codes, or -1 when both fields pass; passwords need at least 6 characters.
     */
    override fun isValidate(): Int = when {
        email.isEmpty() -> User.USER_EMAIL_EMPTY
        // The pattern runs only after the emptiness check, so an empty email reports
        // USER_EMAIL_EMPTY rather than USER_EMAIL_INVALID.
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> User.USER_EMAIL_INVALID
        password.isEmpty() -> User.USER_PASSWORD_EMPTY
        password.length < 6 -> User.USER_PASSWORD_INVALID
        else -> -1
    }

    override fun toString(): String = Gson().toJson(this)
}
