/*
 * Covers the FinPay wallet screens against the stub server. The tests turn the wallet on through
 * the sign-up and OTP confirmation screens, and turn it off again. They also check the agreement
 * requirement, the one-minute resend wait and the top-up bank instructions. Screens are chained by
 * building each activity from the intent its predecessor started, fetched with
 * TicketSteps.started, and every test begins with TicketSteps.session. Results are read from
 * balance labels, snackbars, dialogs, the clipboard and Caches.
 */
package com.welsarix.bts.tickets

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.dummy.TopUpInstruction
import com.welsarix.bts.data.remote.wallet.OTPFinPayConfirmationActivity
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.tickets.TicketSteps.started
import com.welsarix.bts.ui.wallet.ActivationFinPayActivity
import com.welsarix.bts.ui.wallet.SignUpWalletConfirmationActivity
import com.welsarix.bts.ui.wallet.TopUpFinpayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** FinPay on and off (sign-up, OTP confirmation, unpair) and the top-up instructions. */
@RunWith(RobolectricTestRunner::class)
class FinPayTest {

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Returns the message of a snackbar shown under the view, or null while none is present.
     */
    private fun snackbar(view: View) = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * A new sign-up screen each call, so the agreement test makes its two attempts on separate
     * screens.
     */
    private fun signUp(): SignUpWalletConfirmationActivity =
        Robolectric.buildActivity(SignUpWalletConfirmationActivity::class.java).setup().get()

    @Test
    fun finpayIsSignedUpConfirmedByOtpAndUnpaired() {
        TicketSteps.session()
        // Keeps the controller so the wallet screen can later be paused and resumed.
        val controller = Robolectric.buildActivity(ActivationFinPayActivity::class.java).setup()
        val wallet = controller.get().window.decorView
        // Before activation the balance label shows the inactive text.
        Shell.waitUntil { text(wallet, R.id.text_view_saldo_finpay) == "Belum Aktif" }
        // Toggling the switch while inactive leads to the wallet sign-up screen.
        wallet.findViewById<View>(R.id.switch_button_enable_dompet_teman).performClick()

        val signUp = Robolectric.buildActivity(SignUpWalletConfirmationActivity::class.java,
            started(controller.get(), SignUpWalletConfirmationActivity::class.java)).setup().get()
        signUp.findViewById<View>(R.id.radio_group_agree).performClick()
        signUp.findViewById<View>(R.id.button_sign_up_wallet).performClick()
        // The sign-up screen finishes once it has started the OTP screen.
        Shell.waitUntil { signUp.isFinishing }
        val otp = Robolectric.buildActivity(OTPFinPayConfirmationActivity::class.java,
            started(signUp, OTPFinPayConfirmationActivity::class.java)).setup().get()
        // The code typed is the last one the stub server printed for the account.
        otp.findViewById<EditText>(R.id.otp_view).setText(Shell.otp(Shell.EMAIL))
        Shell.waitUntil { snackbar(otp.window.decorView) == "Registrasi Finpay berhasil" }
        // Advances one virtual second before checking that the OTP screen has closed after its
        // success snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(otp.isFinishing)

        // Pausing and resuming the wallet screen lets it show the activated state without
        // rebuilding it.
        controller.pause().resume()
        Shell.waitUntil { text(wallet, R.id.text_view_saldo_finpay) == "Rp 50,000" }
        assertTrue(wallet.findViewById<CompoundButton>(R.id.switch_button_enable_dompet_teman).isChecked)
        wallet.findViewById<View>(R.id.text_view_isi_saldo).performClick()
        // The top-up link must start the FinPay top-up screen.
        started(controller.get(), TopUpFinpayActivity::class.java)
        // Toggling again while active turns the wallet off: the label returns to the inactive text
        // and Caches no longer reports FinPay enabled.
        wallet.findViewById<View>(R.id.switch_button_enable_dompet_teman).performClick()
        Shell.waitUntil { text(wallet, R.id.text_view_saldo_finpay) == "Belum Aktif" }
        assertFalse(Caches.getFinpayEnabled())
    }

    @Test
    fun signUpNeedsAgreementAndTheOtpResendWaitsAMinute() {
        TicketSteps.session()
        val refused = signUp()
        refused.findViewById<View>(R.id.button_sign_up_wallet).performClick()
        // Without agreement the tap only shows a snackbar asking for it.
        Shell.waitUntil { snackbar(refused.window.decorView) == "Silahkan setujui persyaratan diatas !" }

        val agreed = signUp()
        agreed.findViewById<View>(R.id.radio_group_agree).performClick()
        agreed.findViewById<View>(R.id.button_sign_up_wallet).performClick()
        Shell.waitUntil { agreed.isFinishing }
        val otp = Robolectric.buildActivity(OTPFinPayConfirmationActivity::class.java,
            started(agreed, OTPFinPayConfirmationActivity::class.java)).setup().get()
        val resend = otp.findViewById<View>(R.id.button_resend_otp_code)
        // The resend button starts disabled and is enabled after 60 virtual seconds.
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(resend.isEnabled)
        val sent = Shell.otps(Shell.EMAIL).size
        resend.performClick()
        // One resend prints exactly one new code and disables the button again.
        Shell.waitUntil { Shell.otps(Shell.EMAIL).size == sent + 1 && !resend.isEnabled }
    }

    @Test
    fun topUpShowsTheBankStepsWithTheVirtualAccount() {
        TicketSteps.activateKaspro(TicketSteps.session())
        val activity = Robolectric.buildActivity(TopUpFinpayActivity::class.java).setup().get()
        // Waits for both the balance and the screen's number to load before any top-up method is
        // opened.
        Shell.waitUntil { text(activity.window.decorView, R.id.text_view_saldo_kaspro) == "Rp 100,000" && activity.number.isNotEmpty() }
        val ways = activity.findViewById<RecyclerView>(R.id.recycler_view_top_up_method)
        // Four top-up methods are listed, and the first opens a dialog listing banks.
        Shell.waitUntil { ways.childCount == 4 }
        ways.getChildAt(0).performClick()

        // The bank list is in the newest dialog and uses the same view id as the method list.
        val banks = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_top_up_method)
        Shell.waitUntil { banks.childCount == 4 }
        banks.getChildAt(2).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val steps = sheet.findViewById<RecyclerView>(R.id.recycler_view_top_up_method_instruction)
        // The third bank's sheet must list as many steps as getInstructionMobileBCA returns.
        Shell.waitUntil { steps.childCount == TopUpInstruction.getInstructionMobileBCA("").size }
        assertEquals("10901 081234567890", sheet.findViewById<TextView>(R.id.text_view_virtual_account).text.toString())
        // The copy button must put the same virtual account text shown on the sheet onto the
        // system clipboard.
        sheet.findViewById<View>(R.id.button_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("10901 081234567890", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
