package com.welsarix.bts.data.remote.user

import com.welsarix.bts.ui.auth.IUser
import com.welsarix.bts.ui.auth.User

/**
 * password gets the sign-in rules; newPassword must match its retyped copy.
 */
class IChangePasswordRequest(
    private val password: String,
    private val newPassword: String,
    private val retryPassword: String
) : IUser {
    /**
     * One of the User codes, or -1 when all checks pass.
     */
    override fun isValidate(): Int = when {
        password.isEmpty() -> User.USER_PASSWORD_EMPTY
        password.length < 6 -> User.USER_PASSWORD_INVALID
        newPassword != retryPassword -> User.USER_RETRY_PASSWORD_NOT_EQUALS
        else -> -1
    }
}
