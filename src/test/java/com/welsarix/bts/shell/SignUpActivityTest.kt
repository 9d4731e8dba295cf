/*
 * Checks the sign-up screen reached from sign-in. A new account is stored as a session and sent on
 * to OTP verification. A retyped password that does not match is refused on the form. An email
 * already registered on the stub server gets an alert. fill types every field and then taps the
 * sign-up button, so each test makes exactly one submission.
 */
package com.welsarix.bts.shell

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.ui.alert.BottomSheetAlert
import com.welsarix.bts.ui.auth.signin.SignInActivity
import com.welsarix.bts.ui.auth.signup.SignUpActivity
import com.welsarix.bts.ui.otp.OTPVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    private lateinit var activity: SignUpActivity

    @Before
    fun setUp() {
        Shell.server()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.button_sign_up_new_user).performClick()
        // Built from the intent the sign-in screen's sign-up button started.
        activity = Robolectric.buildActivity(SignUpActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()
    }

    /**
     * Only the email and retyped password vary, so a mismatch can be forced while every other
     * field stays valid.
     */
    private fun fill(email: String, retryPassword: String = "rahasia99") {
        mapOf(
            R.id.text_input_edit_text_first_name to "Sari", R.id.text_input_edit_text_last_name to "Dewi",
            R.id.text_input_edit_text_email to email, R.id.text_input_edit_text_number_phone to "81234567891",
            R.id.text_input_edit_text_password to "rahasia99", R.id.text_input_edit_text_retry_password to retryPassword
        ).forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
        activity.findViewById<View>(R.id.button_sign_sign_up).performClick()
    }

    @Test
    fun newAccountIsKeptSignedInAndGoesToOtpVerification() {
        fill("sari@example.com")
        // Waits without consuming the intent so the next line can take and check it.
        Shell.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(OTPVerificationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(getPrefs().getString("token", "")!!.isNotEmpty())
        // The stored phone is the typed digits with a prefix added, as the full number in the
        // assertion shows.
        assertTrue(getPrefs().getString("user_response", "")!!.contains("+6281234567891"))
    }

    @Test
    fun retypedPasswordMustMatchBeforeAnythingIsSent() {
        fill("sari@example.com", retryPassword = "rahasia98")
        // The mismatch is flagged on the retyped field and no next screen starts. Both are checked
        // with no wait, so the refusal happens before any request.
        assertEquals(activity.getString(R.string.alert_message_retry_password),
            activity.findViewById<TextInputLayout>(R.id.text_input_layout_retry_password).error)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun takenEmailIsReported() {
        fill(Shell.EMAIL)
        // The seeded account's email is already taken, so the server refuses it and the screen
        // shows its alert sheet with the server's message.
        Shell.waitUntil { activity.supportFragmentManager.findFragmentByTag("BottomSheetAlert") != null }
        val alert = activity.supportFragmentManager.findFragmentByTag("BottomSheetAlert") as BottomSheetAlert
        assertEquals("Email Sudah Terdaftar !", alert.requireView().findViewById<TextView>(R.id.text_view_alert_message).text)
    }
}
