/*
 * Tests Kaspro activation and joining Poin Teman from the home screen, and the Poin Teman home,
 * level and exchange screens. The exchange path runs from the Poin Teman home to the exchange
 * overview, then to the exchange screen, then to its dialog. The helpers rebuild each screen from
 * the intent the one before started. Balances come from TicketSteps calls: joinPoints leads to a
 * home balance of 500, and ordering 2 tickets with points brings it to 0.
 */
package com.welsarix.bts.tickets

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.tickets.TicketSteps.started
import com.welsarix.bts.ui.MainActivity
import com.welsarix.bts.ui.pointeman.ExchangeMyPointActivity
import com.welsarix.bts.ui.pointeman.ExchangePoinActivity
import com.welsarix.bts.ui.pointeman.PoinTemanLevelActivity
import com.welsarix.bts.ui.pointeman.PoinTemanMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Kaspro activation and joining Poin Teman from home; Poin Teman home, levels, exchange. */
@RunWith(RobolectricTestRunner::class)
class PoinTemanTest {

    /**
     * Reads a TextView's text under the given root view, so it works on activity decor views, list
     * rows and dialog views alike.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** From the exchange overview to the exchange dialog, with the balance the overview shows. */
    private fun exchangeDialog(overview: ExchangePoinActivity, balance: String): View {
        // Waits for the overview to show the expected balance before tapping. The exchange screen
        // must then repeat that balance with a " Poin" suffix.
        Shell.waitUntil { text(overview.window.decorView, R.id.text_view_my_poin) == balance }
        overview.findViewById<View>(R.id.button_exchange_my_poin).performClick()
        val exchange = Robolectric.buildActivity(ExchangeMyPointActivity::class.java,
            started(overview, ExchangeMyPointActivity::class.java)).setup().get()
        assertEquals("$balance Poin", text(exchange.window.decorView, R.id.text_view_my_point_balance))
        exchange.findViewById<View>(R.id.button_exchange_my_point).performClick()
        // The dialog fragment is added asynchronously, so the test waits for both the tag and the
        // fragment's view before returning that view.
        Shell.waitUntil { exchange.supportFragmentManager.findFragmentByTag("DialogShowExchangeMyPoint")?.view != null }
        return (exchange.supportFragmentManager.findFragmentByTag("DialogShowExchangeMyPoint") as DialogFragment).requireView()
    }

    private fun overview(home: PoinTemanMainActivity): ExchangePoinActivity {
        // Tapping the change-points layout starts the overview with POINT_TYPE "my_point", which
        // is checked before the overview is built.
        home.findViewById<View>(R.id.layout_change_poin).performClick()
        val intent = started(home, ExchangePoinActivity::class.java)
        assertEquals("my_point", intent.getStringExtra(ExchangePoinActivity.POINT_TYPE))
        return Robolectric.buildActivity(ExchangePoinActivity::class.java, intent).setup().get()
    }

    private fun home() = Robolectric.buildActivity(PoinTemanMainActivity::class.java).setup().get()

    @Test
    fun homeShowsThePointsAndLeadsToLevelsAndTheExchange() {
        TicketSteps.joinPoints(TicketSteps.session())
        val home = home()
        Shell.waitUntil { text(home.window.decorView, R.id.text_view_amount_point) == "500" }
        // Only the start of the expiry line is fixed, so the rest of the text may vary.
        assertTrue(text(home.window.decorView, R.id.text_view_point_expired).startsWith("500 Poin kamu akan hangus pada 20"))
        Shell.waitUntil { text(home.window.decorView, R.id.text_view_point_program_title) == "Program Poin" }
        val ratings = home.findViewById<RecyclerView>(R.id.recycler_view_rating)
        // The rating list shows three rows, the same count as the level list below.
        Shell.waitUntil { ratings.childCount == 3 }
        home.findViewById<View>(R.id.image_view_info).performClick()
        // The info icon starts the level screen; only the start is checked.
        started(home, PoinTemanLevelActivity::class.java)

        // With 500 points the dialog opens in its normal state with the exchange button enabled.
        val dialog = exchangeDialog(overview(home), "500")
        assertEquals("Tukar Poin", text(dialog, R.id.text_view_title))
        assertTrue(dialog.findViewById<View>(R.id.button_exchange_my_point).isEnabled)
    }

    @Test
    fun homeActivatesKasproAndJoinsPoinTeman() {
        TicketSteps.session()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A session without Kaspro shows the wallet as not active. Tapping add-balance activates
        // Kaspro and sets the "kaspro_activated" preference.
        Shell.waitUntil { text(main.window.decorView, R.id.text_view_saldo) == "Dompet belum aktif" }
        main.findViewById<View>(R.id.text_view_add_balance).performClick()
        Shell.waitUntil { TicketSteps.alert(main) == "Aktivasi Kaspro berhasil" }
        assertTrue(getPrefs().getBoolean("kaspro_activated", false))

        main.findViewById<View>(R.id.layout_point_teman).performClick()
        // The join dialog is tagged "DialogShowActivatePoinTeman". The test waits for its view,
        // because the activate button lives inside it.
        Shell.waitUntil { main.supportFragmentManager.findFragmentByTag("DialogShowActivatePoinTeman")?.view != null }
        main.supportFragmentManager.findFragmentByTag("DialogShowActivatePoinTeman")!!.requireView()
            .findViewById<View>(R.id.button_activate_poin_teman).performClick()
        // Joining is confirmed through the stored point id, not through the screen.
        Shell.waitUntil { getPrefs().getString("user_point_id", "") == "PT000001" }
    }

    @Test
    fun levelsListTheirPointRanges() {
        TicketSteps.session()
        val levels = Robolectric.buildActivity(PoinTemanLevelActivity::class.java).setup().get()
        val list = levels.findViewById<RecyclerView>(R.id.recycler_view_point_levels)
        Shell.waitUntil { list.childCount == 3 }
        assertEquals("Perunggu", text(list.getChildAt(0), R.id.itemTextViewPointLevelName))
        // The first level covers 0 to 999 points, and the home balance of 500 falls inside it.
        assertEquals("(0 - 999 Poin Teman)", text(list.getChildAt(0), R.id.itemTextViewPointLevelRange))
    }

    @Test
    fun exchangeNeedsTwoHundredFiftyPoints() {
        val token = TicketSteps.session()
        TicketSteps.joinPoints(token)
        // Two tickets paid with points at 250 each use up the 500 from joining and leave 0, which
        // the next lines wait for.
        TicketSteps.order(token, "point", count = 2)
        val home = home()
        Shell.waitUntil { text(home.window.decorView, R.id.text_view_amount_point) == "0" }
        val dialog = exchangeDialog(overview(home), "0")
        // With 0 points the dialog switches to its shortfall title, shows the error text and
        // disables the exchange button. With 500 in the home test it stays enabled.
        assertEquals("Belum Cukup", text(dialog, R.id.text_view_title))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.text_view_error).visibility)
        assertFalse(dialog.findViewById<View>(R.id.button_exchange_my_point).isEnabled)
    }
}
