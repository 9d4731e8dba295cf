/*
 * Checks that the privacy policy and terms screens each fill their text view with the text served
 * by a stub server, which is started fresh before every test.
 */
package com.welsarix.bts.shell

import android.widget.TextView
import com.welsarix.bts.R
import com.welsarix.bts.ui.privacypolicy.PrivacyPolicyActivity
import com.welsarix.bts.ui.terms.TermsOfServiceActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolicyAndTermsTest {
    @Before
    fun setUp() = Shell.server()

    @Test
    fun privacyPolicyShowsTheServerText() {
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.text_view_privacy_policy)
        // Passes once the view begins with the seeded policy text; otherwise waitUntil throws
        // after ten seconds.
        Shell.waitUntil { text.text.startsWith("Data akun") }
    }

    @Test
    fun termsShowTheServerText() {
        val activity = Robolectric.buildActivity(TermsOfServiceActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.text_view_privacy_terms_of_service)
        // Same check for the terms text and its own view.
        Shell.waitUntil { text.text.startsWith("Tiket berlaku") }
    }
}
