/*
 * Checks the trip and transaction history tabs against a stub server. In setup, a single ticket
 * order for the signed-in user is placed through TicketSource. The trip tab's only row must open a
 * detail showing that order's start stop, passenger count and fee. The transaction tab's only row
 * must open the ticket list with a ticket count of one.
 */
package com.welsarix.bts.shell

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.ticket.TicketSource
import com.welsarix.bts.ui.history.DetailHistoryActivity
import com.welsarix.bts.ui.history.HistoryActivity
import com.welsarix.bts.ui.orderticket.ListTicketActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    private lateinit var activity: HistoryActivity

    @Before
    fun setUp() {
        Shell.server()
        // One free ticket (Palembang), so it is paid at once and shows in both tabs
        TicketSource().order(Shell.signIn(), hashMapOf("city_id" to "3", "ticket_count" to "1", "ticket_type" to "p",
            "from_id" to "31", "from_name" to "Halte Ampera", "destination_id" to "32", "destination_name" to "Halte Jakabaring"))
            .blockingFirst()
        // Built only after blockingFirst has returned the order, so the first load of both tabs
        // already contains it.
        activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
    }

    /**
     * Nullable because a tab's list exists only once the view pager has created that page.
     */
    private fun rows(id: Int): RecyclerView? = activity.findViewById(id)

    @Test
    fun tripTabOpensTheTripDetail() {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The two tab titles must appear in this order, trips first.
        assertEquals(listOf("Riwayat Perjalanan", "Riwayat Transaksi"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        // Exactly one row shows that the seeded order is the only trip entry.
        Shell.waitUntil { rows(R.id.recycler_view_history)?.childCount == 1 }
        rows(R.id.recycler_view_history)!!.getChildAt(0).performClick()
        val toDetail = shadowOf(activity).nextStartedActivity
        assertEquals(DetailHistoryActivity::class.java.name, toDetail.component?.className)

        // The detail screen is built from the intent the row started, so it receives that order's
        // data.
        val detail = Robolectric.buildActivity(DetailHistoryActivity::class.java, toDetail).setup().get()
        assertEquals("Halte Ampera", detail.findViewById<TextView>(R.id.text_view_start_stop).text.toString())
        assertEquals("1 Penumpang", detail.findViewById<TextView>(R.id.text_view_passenger).text.toString())
        // The fee label for the free order reads as the free text rather than an amount.
        assertEquals("Gratis", detail.findViewById<TextView>(R.id.text_view_fee).text.toString())
    }

    @Test
    fun transactionTabOpensTheOrderTickets() {
        // Moving the pager to the second page creates the transaction tab and starts its load.
        activity.findViewById<ViewPager2>(R.id.view_pager_history).currentItem = 1
        Shell.waitUntil { rows(R.id.recycler_view_history_transaction)?.childCount == 1 }
        // The click target is the card inside the row, not the row view itself.
        rows(R.id.recycler_view_history_transaction)!!.getChildAt(0).findViewById<View>(R.id.item_cardView_history).performClick()
        val toTickets = shadowOf(activity).nextStartedActivity
        assertEquals(ListTicketActivity::class.java.name, toTickets.component?.className)
        // With 0 as the default, a missing total_ticket extra would fail the check against the
        // order's single ticket.
        assertEquals(1, toTickets.getIntExtra("total_ticket", 0))
    }
}
