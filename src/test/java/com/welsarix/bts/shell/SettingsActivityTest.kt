/*
 * Exercises the settings screen for a signed-in user against the stub server. The screen shows the
 * user's name, lists follow-us links, sends feedback, opens the share, rating, policy, terms and
 * profile screens, and logs out. Outgoing navigation is read from Robolectric's record of started
 * activities, one intent taken per check. The order of clicks and takes therefore has to match.
 */
package com.welsarix.bts.shell

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.ui.alert.BottomSheetSendFeedback
import com.welsarix.bts.ui.auth.signin.SignInActivity
import com.welsarix.bts.ui.privacypolicy.PrivacyPolicyActivity
import com.welsarix.bts.ui.profile.EditProfileActivity
import com.welsarix.bts.ui.settings.SettingsActivity
import com.welsarix.bts.ui.terms.TermsOfServiceActivity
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
class SettingsActivityTest {
    private lateinit var activity: SettingsActivity

    @Before
    fun setUp() {
        Shell.server()
        Shell.signIn()
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Takes and removes the next recorded intent, so each call sees the intent started by the next
     * click in sequence.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun showsTheUserAndOpensFollowUsLinks() {
        // Read right after setup without waiting, so the name comes from the user stored by
        // Shell.signIn.
        assertEquals("Budi Santoso", activity.findViewById<TextView>(R.id.text_view_name).text.toString())
        val followUs = activity.findViewById<RecyclerView>(R.id.recycler_view_follow_us)
        // Waits until the adapter holds both links and both rows are laid out, since the list
        // fills after a server reply.
        Shell.waitUntil { followUs.adapter?.itemCount == 2 && followUs.childCount == 2 }
        followUs.getChildAt(0).findViewById<View>(R.id.item_cardView_followUs).performClick()
        // Tapping the first link starts an intent whose data string is that link's address.
        assertEquals("https://www.instagram.com/", started().dataString)
    }

    @Test
    fun feedbackReachesTheServer() {
        click(R.id.card_view_criticism_and_suggestion)
        // The feedback sheet is a fragment found by its tag once the card tap has shown it.
        Shell.waitUntil { activity.supportFragmentManager.findFragmentByTag("BottomSheetSendFeedback") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("BottomSheetSendFeedback") as BottomSheetSendFeedback
        sheet.requireView().findViewById<EditText>(R.id.edit_text_feedback).setText("Busnya nyaman")
        sheet.requireView().findViewById<View>(R.id.button_send_feedback).performClick()
        // The stub server prints each feedback with the sender's email, and Shell.console captures
        // that output. This proves the text reached the server under the signed-in user.
        Shell.waitUntil { Shell.console().contains("Feedback from ${Shell.EMAIL}: Busnya nyaman") }
    }

    @Test
    fun shareRatePolicyTermsAndProfileOpenTheirScreens() {
        click(R.id.card_view_share_to_friends)
        // Sharing goes through a system chooser rather than a fixed app.
        assertEquals(Intent.ACTION_CHOOSER, started().action)
        click(R.id.card_view_give_ratting)
        // Rating opens the store page for this app's own package name.
        assertEquals("market://details?id=${activity.packageName}", started().dataString)
        click(R.id.card_view_privacy_policy)
        assertEquals(PrivacyPolicyActivity::class.java.name, started().component?.className)
        click(R.id.card_view_terms_of_service)
        assertEquals(TermsOfServiceActivity::class.java.name, started().component?.className)
        click(R.id.text_view_update_profile)
        // The profile screen is started for a result, so it is taken from the for-result record,
        // which also carries the request code.
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditProfileActivity::class.java.name, edit.intent.component?.className)
        assertEquals(112, edit.requestCode)
    }

    @Test
    fun logoutForgetsTheSessionAndOpensSignIn() {
        click(R.id.card_view_logout)
        // Logout removes both the token and the stored user, then opens sign-in and finishes the
        // settings screen.
        assertFalse(getPrefs().contains("token"))
        assertFalse(getPrefs().contains("user_response"))
        assertEquals(SignInActivity::class.java.name, started().component?.className)
        assertTrue(activity.isFinishing)
    }
}
