/*
 * Calls isValidate() directly on the request objects, so no screen is built. Each case makes one
 * field bad, which shows the order of the checks. -1 means every check passed, and any other
 * result is one of the User codes.
 */
package com.welsarix.bts.shell

import com.welsarix.bts.data.remote.auth.signin.SignInRequest
import com.welsarix.bts.data.remote.auth.signup.SignUpRequest
import com.welsarix.bts.data.remote.user.IChangePasswordRequest
import com.welsarix.bts.ui.auth.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The validation codes the sign-in, sign-up and password screens map to field errors. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    @Test
    fun signInChecksEmailThenPassword() {
        // The empty email is reported first, even though the password is valid.
        assertEquals(User.USER_EMAIL_EMPTY, SignInRequest("", "rahasia").isValidate())
        assertEquals(User.USER_EMAIL_INVALID, SignInRequest("budi@", "rahasia").isValidate())
        assertEquals(User.USER_PASSWORD_EMPTY, SignInRequest("budi@example.com", "").isValidate())
        // Five characters give PASSWORD_INVALID, and the next line shows that six pass.
        assertEquals(User.USER_PASSWORD_INVALID, SignInRequest("budi@example.com", "12345").isValidate())
        assertEquals(-1, SignInRequest("budi@example.com", "123456").isValidate())
    }

    @Test
    fun signUpChecksNamesThenSignInRulesThenPhone() {
        fun code(first: String = "Sari", last: String = "Dewi", email: String = "sari@example.com", phone: String = "+6281234567891") =
            SignUpRequest(first, last, email, "rahasia99", phone, "email").isValidate()
        // With both names empty, only the first name is reported.
        assertEquals(User.USER_FIRST_NAME_EMPTY, code(first = "", last = ""))
        assertEquals(User.USER_LAST_NAME_EMPTY, code(last = ""))
        assertEquals(User.USER_EMAIL_INVALID, code(email = "sari"))
        // "+62" alone fails the phone check, while the 14-character default passes.
        assertEquals(User.USER_NUMBER_PHONE_INVALID, code(phone = "+62"))
        assertEquals(-1, code())
    }

    @Test
    fun changePasswordNeedsSixCharactersTypedTwice() {
        assertEquals(User.USER_PASSWORD_EMPTY, IChangePasswordRequest("", "", "").isValidate())
        assertEquals(User.USER_PASSWORD_INVALID, IChangePasswordRequest("12345", "12345", "12345").isValidate())
        // Only the third value differs, and that yields RETRY_PASSWORD_NOT_EQUALS.
        assertEquals(User.USER_RETRY_PASSWORD_NOT_EQUALS, IChangePasswordRequest("123456", "123456", "123457").isValidate())
        assertEquals(-1, IChangePasswordRequest("123456", "123456", "123456").isValidate())
    }
}
