/*
 * Exercises the OTP screen right after sign-up. Setup creates an account through AuthSource,
 * stores its token in preferences, opens the screen and waits for its alert sheet. Entering the
 * code the stub server printed must open the home screen. The resend button stays disabled through
 * the first thirty seconds of virtual time and is enabled after sixty-one. A resend then yields
 * fresh codes, and the newest one also verifies.
 */
package com.welsarix.bts.shell

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.remote.auth.AuthSource
import com.welsarix.bts.data.remote.auth.signup.SignUpRequest
import com.welsarix.bts.ui.MainActivity
import com.welsarix.bts.ui.otp.OTPVerificationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OTPVerificationActivityTest {
    private val email = "sari@example.com"
    private lateinit var activity: OTPVerificationActivity

    @Before
    fun setUp() {
        Shell.server()
        // Just signed up: the screen finds the new account's token, as SignUpActivity leaves it
        val token = AuthSource().signUp(SignUpRequest("Sari", "Dewi", email, "rahasia99", "+6281234567891", "email").toString())
            .blockingFirst().token!!
        // The token is stored before the activity is built, so the screen finds the new account's
        // session when it starts.
        getPrefs().putAny("token", token)
        activity = Robolectric.buildActivity(OTPVerificationActivity::class.java).setup().get()
        // Waits for the BottomSheetAlert the screen shows once it is set up, before any code is
        // read or typed.
        Shell.waitUntil { activity.supportFragmentManager.findFragmentByTag("BottomSheetAlert") != null }
    }

    private fun enterCodeOpensHome(code: String) {
        // Typing the code is all that triggers verification; no button is pressed.
        activity.findViewById<EditText>(R.id.otp_view).setText(code)
        // Verification is asynchronous; peek waits without consuming the intent, so the next line
        // can still take and check it.
        Shell.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun emailedCodeVerifiesTheAccountAndOpensHome() = enterCodeOpensHome(Shell.otp(email))

    @Test
    fun anotherCodeCanBeAskedForAfterSixtySeconds() {
        // Counts the codes already printed for the email, so the resend can be detected by that
        // count growing.
        val sent = Shell.otps(email).size
        val resend = activity.findViewById<View>(R.id.button_resend_otp_code)
        // Advances the main looper's virtual clock rather than sleeping: at 30 seconds the button
        // is still disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(resend.isEnabled)
        // Another 31 seconds brings the total to 61, past the sixty-second countdown, so the
        // button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(resend.isEnabled)
        resend.performClick()
        Shell.waitUntil { Shell.otps(email).size == sent + 2 } // request_otp and get_otp each send one
        // Shell.otp takes the newest printed code, which comes from the resend.
        enterCodeOpensHome(Shell.otp(email))
    }
}
