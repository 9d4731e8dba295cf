/*
 * Tests the ticket ordering flow under Robolectric. One path starts on the live-bus screen, goes
 * through the map order screen and uses a payment method returned by the picker. The other path
 * uses the order form directly. Most tests begin with TicketSteps.session(), which returns a token
 * that later steps such as activateKaspro and joinPoints take. Screens that other screens start
 * are rebuilt from the intent that started(...) returns. The helpers below wait with
 * Shell.waitUntil before reading views that fill in later.
 */
package com.welsarix.bts.tickets

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.remote.settings.Route
import com.welsarix.bts.data.remote.ticket.TicketItem
import com.welsarix.bts.maps.Maps
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.tickets.TicketSteps.alert
import com.welsarix.bts.tickets.TicketSteps.started
import com.welsarix.bts.ui.findplace.SearchBusActivity
import com.welsarix.bts.ui.orderticket.CancelOrderActivity
import com.welsarix.bts.ui.orderticket.ListTicketActivity
import com.welsarix.bts.ui.orderticket.OrderPaymentMethodActivity
import com.welsarix.bts.ui.orderticket.OrderTicketBusActivity
import com.welsarix.bts.ui.orderticket.SelectPaymentMethodActivity
import com.welsarix.bts.ui.orderticket.ShowQRISActivity
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ordering on the map (from a live bus's card) and from the form, picking the method, the cancelled-order screen. */
@RunWith(RobolectricTestRunner::class)
class OrderTicketTest {

    /**
     * Taps the view with the given id on the activity, as a user tap would.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Reads the current text of a TextView as a plain String, so it can be compared with literal
     * strings.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Waits until both the adapter's item count and the laid-out child count equal count. Waiting
     * on both matters because callers then use getChildAt, which only sees rows that have been
     * laid out. The form shows two payment rows and the picker shows three.
     */
    private fun rows(activity: Activity, count: Int): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recycler_view_payment_method).also { list ->
            Shell.waitUntil { list.adapter?.itemCount == count && list.childCount == count }
        }

    /**
     * Each call builds a new form activity, so it reads whatever the preferences hold at that
     * moment, such as a user record edited earlier in the test.
     */
    private fun form(): OrderPaymentMethodActivity =
        Robolectric.buildActivity(OrderPaymentMethodActivity::class.java).setup().get()

    /**
     * A signed-in user on the live-bus screen (as the route map opens it) taps a bus and its card;
     * the map order screen opens with the stops and that bus, paid by the given method.
     */
    private fun mapOrder(method: String, count: Int): OrderTicketBusActivity {
        // City id 1 here is the same id that the CITY_ID extra below passes to the live-bus
        // screen.
        Maps.city(1, "SURABAYA", LatLng(-7.3100, 112.7380))
        val route = Route(id = 1, routeCode = "K1S", routeName = "Terminal Purabaya - Tunjungan", colorCode = "#1E88E5")
        val live = Intent(RuntimeEnvironment.getApplication(), SearchBusActivity::class.java)
            .putExtra(SearchBusActivity.ROUTE, route).putExtra(SearchBusActivity.ROUTE_SELECTED_POSITION, 0).putExtra(SearchBusActivity.CITY_ID, 1)
            .putExtra(SearchBusActivity.STOP_ID, 1).putExtra(SearchBusActivity.STOP_NAME, "Terminal Purabaya")
            .putExtra(SearchBusActivity.STOP_ADDRESS, "Jl. Letjen Sutoyo").putExtra(SearchBusActivity.STOP_PIC_URL, "")
            .putExtra(SearchBusActivity.STOP_DEST_ADDRESS, "Jl. Tunjungan").putExtra(SearchBusActivity.STOP_DEST_PIC_URL, "")
            .putExtra(SearchBusActivity.STOP_LAT, -7.3517).putExtra(SearchBusActivity.STOP_LONG, 112.7244)
            .putExtra(SearchBusActivity.STOP_DEST_ID, 6).putExtra(SearchBusActivity.STOP_DEST_NAME, "Tunjungan")
            .putExtra(SearchBusActivity.STOP_DEST_LAT, -7.2627).putExtra(SearchBusActivity.STOP_DEST_LONG, 112.7395)
            .putExtra(SearchBusActivity.STOP_ETA, "5")
        // Builds the live-bus screen from the intent above, so its extras stand in for the route
        // map's navigation.
        val searchBus = Robolectric.buildActivity(SearchBusActivity::class.java, live).setup().get()
        val sheet = searchBus.binding.bottomSheet
        // The selected-bus card stays hidden until a bus is picked from the schedule list.
        assertEquals(View.GONE, sheet.cardViewBusSelected.visibility)
        Shell.waitUntil { sheet.recyclerViewSchedule.childCount > 0 }
        // Keeps the registration number of the first scheduled bus, to check later that the order
        // screen receives that same bus.
        val bus = sheet.recyclerViewSchedule.getChildAt(0).findViewById<TextView>(R.id.item_text_view_vehicle_reg_no).text.toString()
        val select = sheet.recyclerViewSchedule.getChildAt(0).findViewById<View>(R.id.item_image_view_select)
        // The click sits inside the condition, so each check taps select again until the
        // selected-bus card shows. A tap made before the row is ready is simply retried.
        Shell.waitUntil { select.performClick(); sheet.cardViewBusSelected.visibility == View.VISIBLE }
        sheet.cardViewBusSelected.performClick()
        // Tapping the card starts the map order screen. Its intent must carry the bus chosen above
        // as VEHICLE_REG_NO.
        val intent = started(searchBus, OrderTicketBusActivity::class.java)
        assertEquals(bus, intent.getStringExtra(OrderTicketBusActivity.VEHICLE_REG_NO))

        val activity = Robolectric.buildActivity(OrderTicketBusActivity::class.java, intent).setup().get()
        // Waits for the order button to get its listener before reading the price, so the clicks
        // below are not lost.
        Shell.waitUntil { activity.findViewById<View>(R.id.button_order_bus).hasOnClickListeners() }
        // The single-ticket price is Rp. 5,000; the totals that later tests check are multiples of
        // it.
        Shell.waitUntil { text(activity, R.id.text_view_price_ticket) == "Rp. 5,000" }
        TicketSteps.settle()
        assertEquals("Terminal Purabaya", text(activity, R.id.text_stop_depart))
        click(activity, R.id.card_view_select_payment_method)
        // The payment card opens SelectPaymentMethodActivity for a result. The next line answers
        // with RESULT_OK and a "payments" extra, the same key the picker test expects that screen
        // to return.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectPaymentMethodActivity::class.java.name, picker.intent.component?.className)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("payments", method))
        // The passenger count starts at 1, so count - 1 plus taps reach count; for count 2 that is
        // one tap.
        repeat(count - 1) { click(activity, R.id.image_view_count_plus) }
        click(activity, R.id.button_order_bus)
        return activity
    }

    @Test
    fun mapOrderPaidWithKasproShowsTheResultAndItsTickets() {
        // Kaspro must be active before it can pay; the form test below shows the alert when it is
        // not.
        TicketSteps.activateKaspro(TicketSteps.session())
        val activity = mapOrder("kaspro", 2)
        Shell.waitUntil { activity.findViewById<View>(R.id.layout_result_ticket_order).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_form_order_ticket).visibility)
        assertTrue(listOf(R.id.text_view_count_passenger, R.id.text_view_fee, R.id.button_scan_qr).all { activity.findViewById<View>(it).isShown })
        // Two passengers at Rp. 5,000 each give the Rp. 10,000 fee.
        assertEquals("2 Penumpang", text(activity, R.id.text_view_count_passenger))
        assertEquals("Rp. 10,000", text(activity, R.id.text_view_fee))

        click(activity, R.id.button_scan_qr)
        // The QR button opens the ticket list with one TicketItem for each passenger.
        val list = started(activity, ListTicketActivity::class.java)
        assertEquals(2, list.getIntExtra("total_ticket", 0))
        assertEquals(2, list.getParcelableArrayListExtra<TicketItem>("ticket_data")!!.size)
    }

    @Test
    fun mapOrderPaidByQrisOpensTheQrisScreen() {
        TicketSteps.session()
        // QRIS payment needs no activation, so only a session is set up here.
        val activity = mapOrder("qris", 1)
        // Uses peek, which leaves the started intent queued, so that started(...) on the next line
        // can still read it after the order returns.
        Shell.waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == ShowQRISActivity::class.java.name }
        val qris = started(activity, ShowQRISActivity::class.java)
        assertTrue(qris.getIntExtra("order_id", 0) > 0)
        // Orders placed from the map screen have ticket type "p"; the form's others option gives
        // "o" in the next test.
        assertEquals("p", qris.getStringExtra("ticket_type"))
    }

    @Test
    fun formOrderPaidWithKasproOpensTheTickets() {
        TicketSteps.activateKaspro(TicketSteps.session())
        val activity = form()
        // The form lists two payment rows; waiting for them also means the screen has loaded.
        rows(activity, 2)
        Shell.waitUntil { text(activity, R.id.text_view_price) == "Rp. 5,000" }
        click(activity, R.id.image_view_count_plus)
        // One plus tap gives 2 passengers; 2 × Rp. 5,000 is Rp. 10,000.
        assertEquals("Rp. 10,000", text(activity, R.id.text_view_fee))
        click(activity, R.id.radio_button_others_ticket)
        click(activity, R.id.button_buy_ticket)
        Shell.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val list = started(activity, ListTicketActivity::class.java)
        assertEquals(2, list.getIntExtra("total_ticket", 0))
        // Choosing the others radio button is what makes the ticket type "o".
        assertEquals("o", list.getStringExtra("ticket_type"))
        assertEquals(2, list.getParcelableArrayListExtra<TicketItem>("ticket_data")!!.size)
    }

    @Test
    fun freeCityOrderCountsItsTickets() {
        // City 3 is the case where the form shows "Gratis" and hides the payment list.
        TicketSteps.session(cityId = 3)
        val activity = form()
        Shell.waitUntil { text(activity, R.id.text_view_fee) == "Gratis" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view_payment_method).visibility)
        click(activity, R.id.button_buy_ticket)
        Shell.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // With no plus taps the order holds the starting count of 1 ticket.
        assertEquals(1, started(activity, ListTicketActivity::class.java).getIntExtra("total_ticket", 0))
    }

    @Test
    fun formRefusesWhatCannotBePaid() {
        val token = TicketSteps.session()
        // The user joins points but Kaspro stays inactive, so buying with the default selection
        // raises the Kaspro alert.
        TicketSteps.joinPoints(token)
        val activity = form()
        rows(activity, 2)
        Shell.waitUntil { text(activity, R.id.text_view_price) == "Rp. 5,000" }
        click(activity, R.id.button_buy_ticket)
        Shell.waitUntil { alert(activity) != null }
        assertEquals("Kaspro kamu belum aktif, aktifkan terlebih dahulu !", alert(activity))
        // Ten taps starting from 1 would give 11, but the field shows 10, so the count stops at
        // 10.
        repeat(10) { click(activity, R.id.image_view_count_plus) }
        assertEquals("10", text(activity, R.id.edit_text_count_passenger))

        // Rewrites the stored user with an empty phone. The form built next reads it and refuses
        // the order for the missing phone number before it checks anything else.
        getPrefs().putAny("user_response", TicketSteps.user().copy(phone = "").toString())
        val noPhone = form()
        click(noPhone, R.id.button_buy_ticket)
        Shell.waitUntil { alert(noPhone) != null }
        assertEquals("Lengkapi Nomor Telepon Anda !", alert(noPhone))
    }

    @Test
    fun formRefusesPointsBelowTheTotal() {
        val token = TicketSteps.session()
        TicketSteps.activateKaspro(token)
        TicketSteps.joinPoints(token)
        val activity = form()
        val list = rows(activity, 2)
        // Two taps raise the count to 3 passengers; the second payment row is the points method.
        repeat(2) { click(activity, R.id.image_view_count_plus) }
        list.getChildAt(1).findViewById<View>(R.id.itemCardView).performClick()
        // 3 tickets come to 750 points, which is 250 each. The 500 points from joining fall short,
        // so buying raises the not-enough-points alert.
        assertEquals("750 Poin Teman", text(activity, R.id.text_view_fee))
        click(activity, R.id.button_buy_ticket)
        Shell.waitUntil { alert(activity) != null }
        assertEquals("Poin Teman kamu tidak cukup !", alert(activity))
    }

    @Test
    fun pickerReturnsAnActiveMethodAndRefusesAnInactiveOne() {
        TicketSteps.session()
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectPaymentMethodActivity::class.java)
            .putExtra(SelectPaymentMethodActivity.CURRENT_PAYMENT_SELECTED, "qris")
        val activity = Robolectric.buildActivity(SelectPaymentMethodActivity::class.java, intent).setup().get()
        val list = rows(activity, 3)
        // With only a session, the first row's method is not active, so tapping it leaves the
        // picker open.
        list.getChildAt(0).findViewById<View>(R.id.itemCardView).performClick()
        assertFalse(activity.isFinishing)
        list.getChildAt(1).findViewById<View>(R.id.itemCardView).performClick()
        // Tapping the second row finishes the picker with RESULT_OK and "qris" in "payments", the
        // extra the map order screen reads.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("qris", shadowOf(activity).resultIntent.getStringExtra("payments"))

        // With an empty phone the picker is only checked to still list its three rows.
        getPrefs().putAny("user_response", TicketSteps.user().copy(phone = "").toString())
        rows(Robolectric.buildActivity(SelectPaymentMethodActivity::class.java, intent).setup().get(), 3)
    }

    @Test
    fun cancelledOrderScreenStressesTheTagAndGoesBack() {
        TicketSteps.session()
        val form = form()
        // Cancelling finishes the form and starts CancelOrderActivity, which is rebuilt from that
        // intent.
        click(form, R.id.button_cancel_order)
        assertTrue(form.isFinishing)
        val activity = Robolectric.buildActivity(CancelOrderActivity::class.java, started(form, CancelOrderActivity::class.java)).setup().get()
        val text = activity.findViewById<TextView>(R.id.text_view_cancel_order).text as Spanned
        // Finds where the tag starts and checks that a StyleSpan covers its first character.
        val start = text.indexOf("#kamiAdaUntukAnda")
        assertTrue(text.getSpans(start, start + 1, StyleSpan::class.java).isNotEmpty())
        click(activity, R.id.image_view_back)
        assertTrue(activity.isFinishing)
        // The back button finishes the screen without starting any other activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
