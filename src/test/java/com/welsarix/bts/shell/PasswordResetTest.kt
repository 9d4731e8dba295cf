/*
 * Walks the forgotten-password flow from the sign-in screen. An email gets a code, the code opens
 * the new-password screen, and saving returns to sign-in with a password the server accepts. Each
 * screen is built from the intent the previous one started, so extras such as the reset flag
 * travel the way they do in the app. A second test checks two refusals: a malformed email is
 * rejected on the form, and an unknown one gets a server alert without leaving the screen.
 */
package com.welsarix.bts.shell

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.auth.AuthSource
import com.welsarix.bts.data.remote.auth.signin.SignInRequest
import com.welsarix.bts.ui.auth.signin.SignInActivity
import com.welsarix.bts.ui.otp.OTPVerificationActivity
import com.welsarix.bts.ui.password.ForgotPasswordActivity
import com.welsarix.bts.ui.password.NewPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    private lateinit var forgot: ForgotPasswordActivity

    @Before
    fun setUp() {
        Shell.server()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.button_forgot_password).performClick()
        // The forgot screen is built from the intent the sign-in button started, so it begins
        // exactly as it would in the app.
        forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()
    }

    @Test
    fun emailCodeAndNewPasswordLeadBackToSignInWithTheNewPassword() {
        forgot.findViewById<EditText>(R.id.text_input_edit_text_email).setText(Shell.EMAIL)
        forgot.findViewById<View>(R.id.button_send_otp).performClick()
        // Waits without consuming the intent, then takes it on the next line.
        Shell.waitUntil { shadowOf(forgot).peekNextStartedActivity() != null }
        val toOtp = shadowOf(forgot).nextStartedActivity
        // The OTP screen must be told it is in reset mode; the default of false makes a missing
        // extra fail.
        assertEquals(true, toOtp.getBooleanExtra(OTPVerificationActivity.IS_RESET_PASSWORD, false))

        val otp = Robolectric.buildActivity(OTPVerificationActivity::class.java, toOtp).setup().get()
        // The stub server prints each code it sends, and the newest one for the account is typed
        // in.
        otp.findViewById<EditText>(R.id.otp_view).setText(Shell.otp(Shell.EMAIL))
        Shell.waitUntil { shadowOf(otp).peekNextStartedActivity() != null }

        // In reset mode a correct code leads to the new-password screen, built here from that
        // started intent.
        val newPassword = Robolectric.buildActivity(NewPasswordActivity::class.java, shadowOf(otp).nextStartedActivity).setup().get()
        newPassword.findViewById<EditText>(R.id.text_input_edit_text_new_password).setText("barurahasia")
        newPassword.findViewById<EditText>(R.id.text_input_edit_text_retry_password).setText("barurahasia")
        newPassword.findViewById<View>(R.id.button_save_update_password).performClick()
        Shell.waitUntil { shadowOf(newPassword).peekNextStartedActivity() != null }
        // After saving, the flow returns to sign-in rather than opening home.
        assertEquals(SignInActivity::class.java.name, shadowOf(newPassword).nextStartedActivity.component?.className)
        // Signing in directly with the new password proves the server stored it.
        assertEquals(true, AuthSource().signIn(SignInRequest(Shell.EMAIL, "barurahasia").toString()).blockingFirst().success)
    }

    @Test
    fun unknownOrMalformedEmailGetsNoCode() {
        val email = forgot.findViewById<EditText>(R.id.text_input_edit_text_email)
        email.setText("budi@")
        // An address ending at the at sign fails the form check, so the error on the email field
        // is asserted at once, with no wait for the server.
        forgot.findViewById<View>(R.id.button_send_otp).performClick()
        assertEquals(forgot.getString(R.string.alert_message_email_invalid),
            forgot.findViewById<TextInputLayout>(R.id.text_input_layout_email).error)
        email.setText("nobody@example.com")
        forgot.findViewById<View>(R.id.button_send_otp).performClick()
        // A well-formed but unregistered address does reach the server, whose refusal shows the
        // alert sheet.
        Shell.waitUntil { forgot.supportFragmentManager.findFragmentByTag("BottomSheetAlert") != null }
        // No OTP screen is started for an address that got no code.
        assertNull(shadowOf(forgot).nextStartedActivity)
    }
}
