/*
 * Checks three sign-in paths against the stub server: email and password, a Google account the
 * server has not seen, and a Facebook account registered earlier. Each path must end by opening
 * the home screen. Each must also record in preferences which method the user signed up with.
 */
package com.welsarix.bts.shell

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.auth.AuthSource
import com.welsarix.bts.data.remote.auth.signup.SignUpRequest
import com.welsarix.bts.ui.MainActivity
import com.welsarix.bts.ui.auth.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {
    private lateinit var activity: SignInActivity

    @Before
    fun setUp() {
        Shell.server()
        activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
    }

    /**
     * Consumes one recorded intent per call and is true only when that intent targets
     * MainActivity, so waitUntil polls it until home starts.
     */
    private fun homeOpened() = shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name

    @Test
    fun emailAndPasswordOpenHomeAndKeepTheSession() {
        activity.findViewById<EditText>(R.id.text_input_edit_text_email).setText(Shell.EMAIL)
        activity.findViewById<EditText>(R.id.text_input_edit_text_password).setText(Shell.PASSWORD)
        activity.findViewById<View>(R.id.button_sign_in).performClick()
        Shell.waitUntil { homeOpened() }
        // A non-empty token shows the session was kept, and the sign-up method is recorded as
        // email.
        assertTrue(getPrefs().getString("token", "")!!.isNotEmpty())
        assertEquals("email", getPrefs().getString("user_sign_up_with", ""))
    }

    @Test
    fun googleAccountNewToTheServerIsSignedUpThenOpensHome() {
        activity.findViewById<View>(R.id.button_sign_up_with_google).performClick()
        // Google sign-in is started for a result, and the test answers it in place of a real
        // account picker.
        val request = shadowOf(activity).nextStartedActivityForResult
        // An account not seeded on the server, so reaching home shows it was signed up first.
        val account = GoogleSignInAccount("g-1001", "sari@example.com", "Sari Dewi", "Sari", "Dewi", null)
        // The account is passed back as the googleSignInAccount extra of an OK result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        Shell.waitUntil { homeOpened() }
        assertEquals("Google", getPrefs().getString("user_sign_up_with", ""))
    }

    @Test
    fun facebookKnownAccountOpensHome() {
        // Signed up with Facebook before: the Facebook id is the password
        AuthSource().signUp(SignUpRequest("Rina", "Putri", "rina@example.com", "fb-77", "", "Facebook").toString()).blockingFirst()
        activity.findViewById<View>(R.id.button_sign_up_with_facebook).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The Facebook request must carry LoginManager's request code.
        assertEquals(LoginManager.REQUEST_CODE, request.requestCode)
        // Its id and email match the account signed up above.
        val profile = """{"id":"fb-77","name":"Rina Putri","first_name":"Rina","last_name":"Putri","email":"rina@example.com",
            "picture":{"data":{"url":"https://example.com/rina.png"}}}"""
        // The access token and profile JSON come back as extras of an OK result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("access_token", "fb-token").putExtra("profile", profile))
        Shell.waitUntil { homeOpened() }
        assertEquals("Facebook", getPrefs().getString("user_sign_up_with", ""))
    }
}
