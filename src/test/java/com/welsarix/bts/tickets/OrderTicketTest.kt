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
import com.welsarix.bts.data.remote.ticket.TicketItem
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.tickets.TicketSteps.alert
import com.welsarix.bts.tickets.TicketSteps.started
import com.welsarix.bts.ui.orderticket.CancelOrderActivity
import com.welsarix.bts.ui.orderticket.ListTicketActivity
import com.welsarix.bts.ui.orderticket.OrderPaymentMethodActivity
import com.welsarix.bts.ui.orderticket.OrderTicketBusActivity
import com.welsarix.bts.ui.orderticket.SelectPaymentMethodActivity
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

/** Job 19: ordering on the map and from the form, picking the method, the cancelled-order screen. */
@RunWith(RobolectricTestRunner::class)
class OrderTicketTest {

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun rows(activity: Activity, count: Int): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recycler_view_payment_method).also { list ->
            Shell.waitUntil { list.adapter?.itemCount == count && list.childCount == count }
        }

    private fun form(): OrderPaymentMethodActivity =
        Robolectric.buildActivity(OrderPaymentMethodActivity::class.java).setup().get()

    @Test
    fun mapOrderPaidWithKasproShowsTheResultAndItsTickets() {
        TicketSteps.activateKaspro(TicketSteps.session())
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderTicketBusActivity::class.java)
            .putExtra(OrderTicketBusActivity.ROUTE_SELECTED_POSITION, 0).putExtra(OrderTicketBusActivity.CITY_ID, 1)
            .putExtra(OrderTicketBusActivity.STOP_ID, 1).putExtra(OrderTicketBusActivity.STOP_NAME, "Terminal Purabaya")
            .putExtra(OrderTicketBusActivity.STOP_ADDRESS, "Jl. Letjen Sutoyo").putExtra(OrderTicketBusActivity.STOP_PIC_URL, "")
            .putExtra(OrderTicketBusActivity.STOP_LAT, -7.3517).putExtra(OrderTicketBusActivity.STOP_LONG, 112.7244)
            .putExtra(OrderTicketBusActivity.STOP_DEST_ID, 6).putExtra(OrderTicketBusActivity.STOP_DEST_NAME, "Tunjungan")
            .putExtra(OrderTicketBusActivity.STOP_DEST_ADDRESS, "Jl. Tunjungan").putExtra(OrderTicketBusActivity.STOP_DEST_PIC_URL, "")
            .putExtra(OrderTicketBusActivity.STOP_DEST_LAT, -7.2627).putExtra(OrderTicketBusActivity.STOP_DEST_LONG, 112.7395)
            .putExtra(OrderTicketBusActivity.STOP_ETA, "5").putExtra(OrderTicketBusActivity.VEHICLE_REG_NO, "L 7001 UA")
        val activity = Robolectric.buildActivity(OrderTicketBusActivity::class.java, intent).setup().get()
        Shell.waitUntil { activity.findViewById<View>(R.id.button_order_bus).hasOnClickListeners() }
        Shell.waitUntil { text(activity, R.id.text_view_price_ticket) == "Rp. 5,000" }
        TicketSteps.settle()
        assertEquals("Terminal Purabaya", text(activity, R.id.text_stop_depart))

        click(activity, R.id.card_view_select_payment_method)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectPaymentMethodActivity::class.java.name, picker.intent.component?.className)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("payments", "kaspro"))
        click(activity, R.id.image_view_count_plus)
        click(activity, R.id.button_order_bus)
        Shell.waitUntil { activity.findViewById<View>(R.id.layout_result_ticket_order).visibility == View.VISIBLE }
        assertEquals("2 Penumpang", text(activity, R.id.text_view_count_passenger))
        assertEquals("Rp. 10,000", text(activity, R.id.text_view_fee))

        click(activity, R.id.button_scan_qr)
        val list = started(activity, ListTicketActivity::class.java)
        assertEquals(2, list.getIntExtra("total_ticket", 0))
        assertEquals(2, list.getParcelableArrayListExtra<TicketItem>("ticket_data")!!.size)
    }

    @Test
    fun formOrderPaidWithKasproOpensTheTickets() {
        TicketSteps.activateKaspro(TicketSteps.session())
        val activity = form()
        rows(activity, 2)
        Shell.waitUntil { text(activity, R.id.text_view_price) == "Rp. 5,000" }
        click(activity, R.id.image_view_count_plus)
        assertEquals("Rp. 10,000", text(activity, R.id.text_view_fee))
        click(activity, R.id.radio_button_others_ticket)
        click(activity, R.id.button_buy_ticket)
        Shell.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val list = started(activity, ListTicketActivity::class.java)
        assertEquals(2, list.getIntExtra("total_ticket", 0))
        assertEquals("o", list.getStringExtra("ticket_type"))
        assertEquals(2, list.getParcelableArrayListExtra<TicketItem>("ticket_data")!!.size)
    }

    @Test
    fun freeCityOrderCountsItsTickets() {
        TicketSteps.session(cityId = 3)
        val activity = form()
        Shell.waitUntil { text(activity, R.id.text_view_fee) == "Gratis" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view_payment_method).visibility)
        click(activity, R.id.button_buy_ticket)
        Shell.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(1, started(activity, ListTicketActivity::class.java).getIntExtra("total_ticket", 0))
    }

    @Test
    fun formRefusesWhatCannotBePaid() {
        val token = TicketSteps.session()
        TicketSteps.joinPoints(token)
        val activity = form()
        Shell.waitUntil { text(activity, R.id.text_view_price) == "Rp. 5,000" }
        click(activity, R.id.button_buy_ticket)
        Shell.waitUntil { alert(activity) != null }
        assertEquals("Kaspro kamu belum aktif, aktifkan terlebih dahulu !", alert(activity))
        repeat(10) { click(activity, R.id.image_view_count_plus) }
        assertEquals("10", text(activity, R.id.edit_text_count_passenger))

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
        repeat(2) { click(activity, R.id.image_view_count_plus) }
        list.getChildAt(1).findViewById<View>(R.id.itemCardView).performClick()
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
        list.getChildAt(0).findViewById<View>(R.id.itemCardView).performClick()
        assertFalse(activity.isFinishing)
        list.getChildAt(1).findViewById<View>(R.id.itemCardView).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("qris", shadowOf(activity).resultIntent.getStringExtra("payments"))
    }

    @Test
    fun cancelledOrderScreenStressesTheTagAndGoesBack() {
        val activity = Robolectric.buildActivity(CancelOrderActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.text_view_cancel_order).text as Spanned
        val start = text.indexOf("#kamiAdaUntukAnda")
        assertTrue(text.getSpans(start, start + 1, StyleSpan::class.java).isNotEmpty())
        click(activity, R.id.image_view_back)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
