/*
 * Names the integer codes a validation result is compared against; SignInActivity matches codes 0
 * to 3 by their literal values.
 */
package com.welsarix.bts.ui.auth

object User {
    const val USER_EMAIL_INVALID = 0
    const val USER_EMAIL_EMPTY = 1
    const val USER_PASSWORD_INVALID = 2
    const val USER_PASSWORD_EMPTY = 3
    const val USER_FIRST_NAME_EMPTY = 4
    const val USER_LAST_NAME_EMPTY = 5
    const val USER_RETRY_PASSWORD_NOT_EQUALS = 6
    const val USER_NUMBER_PHONE_INVALID = 7
}
