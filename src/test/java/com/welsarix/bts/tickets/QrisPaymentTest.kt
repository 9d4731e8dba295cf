/*
 * Tests the QRIS payment screen through its states. A QRIS order is created first, then the screen
 * is opened on that order id. The test changes the order on the server with a plain HTTP call to
 * the bts.server address and pauses and resumes the screen so it reads the new status. Each state
 * is identified by its title text and by which of the capture, share, recreate and print buttons
 * are visible. Screenshot capture is checked both with writable storage and with a storage
 * directory that does not exist.
 */
package com.welsarix.bts.tickets

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.ticket.TicketItem
import com.welsarix.bts.data.remote.ticket.TicketSource
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.tickets.TicketSteps.started
import com.welsarix.bts.ui.orderticket.ListTicketActivity
import com.welsarix.bts.ui.orderticket.ShowQRISActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The QRIS screen follows the order from waiting to paid (print) or expired (recreate). */
@RunWith(RobolectricTestRunner::class)
class QrisPaymentTest {

    /**
     * Returns the controller, not the activity, so a test can pause and resume the screen later. A
     * null type reaches the screen as a TICKET_TYPE extra with no value.
     */
    private fun open(orderId: Int, type: String?) = Robolectric.buildActivity(ShowQRISActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ShowQRISActivity::class.java)
            .putExtra(ShowQRISActivity.ORDER_ID, orderId).putExtra(ShowQRISActivity.TICKET_TYPE, type)).setup()

    private fun title(activity: ShowQRISActivity) = activity.findViewById<TextView>(R.id.text_view_message_title).text.toString()

    private fun shown(activity: ShowQRISActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun paidQrisPrintsItsTickets() {
        val token = TicketSteps.session()
        val orderId = TicketSteps.order(token, "qris", count = 2).data!!.id!!
        val controller = open(orderId, "o")
        val activity = controller.get()
        Shell.waitUntil { title(activity) == "Silahkan lakukan pembayaran sebelum" }
        // While the order waits for payment, capture and share are shown and recreate is hidden.
        assertEquals(listOf(true, true, false), listOf(R.id.button_capture_qris, R.id.button_share_qris, R.id.button_recreate_qris).map { shown(activity, it) })
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.button_capture_qris).performClick()
        // After permission is granted, capture succeeds and its toast ends with the saved path;
        // removing the prefix leaves a path to an existing file.
        assertTrue(File(ShadowToast.getTextOfLatestToast().removePrefix("Tangkap layar berhasil ")).isFile)
        // Points external storage at a directory that does not exist, so the next capture shows
        // the failure toast.
        ShadowEnvironment.setExternalStorageDirectory(File(activity.cacheDir, "missing").toPath())
        activity.findViewById<View>(R.id.button_capture_qris).performClick()
        assertEquals("Tangkap layar gagal", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.button_print_ticket).performClick()
        // Before payment, the print button starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Calls the test server's pay endpoint for this order.
        URL("${System.getProperty("bts.server")}/qris/pay/$orderId").readText()
        // Pausing and resuming makes the screen read the status again; after that the paid title
        // shows and share is hidden.
        controller.pause().resume()
        Shell.waitUntil { title(activity) == "QRIS telah digunakan" }
        assertEquals(false, shown(activity, R.id.button_share_qris))
        activity.findViewById<View>(R.id.button_print_ticket).performClick()
        val list = started(activity, ListTicketActivity::class.java)
        // Printing a paid order opens the list with both tickets and the type "o" passed in at
        // open.
        assertEquals(2, list.getIntExtra("total_ticket", 0))
        assertEquals("o", list.getStringExtra("ticket_type"))
        assertEquals(2, list.getParcelableArrayListExtra<TicketItem>("ticket_data")!!.size)
    }

    @Test
    fun fromHistoryTheTicketTypeComesFromTheTickets() {
        val token = TicketSteps.session()
        val orderId = TicketSteps.order(token, "qris", type = "p").data!!.id!!
        URL("${System.getProperty("bts.server")}/qris/pay/$orderId").readText()
        // The screen is opened with a null type after the order is paid, so the "p" given to the
        // list can only come from the order's tickets.
        val activity = open(orderId, null).get()
        Shell.waitUntil { title(activity) == "QRIS telah digunakan" }
        activity.findViewById<View>(R.id.button_print_ticket).performClick()
        assertEquals("p", started(activity, ListTicketActivity::class.java).getStringExtra("ticket_type"))
    }

    @Test
    fun expiredQrisIsRecreated() {
        // The session option sets "qris_minutes" to 0; this test relies on it for the order's code
        // to show as expired.
        val token = TicketSteps.session(1, "qris_minutes" to 0)
        val first = TicketSteps.order(token, "qris").data!!
        val activity = open(first.id!!, "o").get()
        Shell.waitUntil { title(activity) == "Kode QRIS Kadaluarsa" }
        // When expired, only recreate is shown; capture and print are hidden.
        assertEquals(listOf(true, false, false), listOf(R.id.button_recreate_qris, R.id.button_capture_qris, R.id.button_print_ticket).map { shown(activity, it) })
        activity.findViewById<View>(R.id.button_recreate_qris).performClick()
        // Asks the server for the order's status directly and waits until its qris value differs
        // from the first one, which shows that recreate replaced the code.
        Shell.waitUntil { TicketSource().paymentStatus(first.id.toString(), token).blockingFirst().data?.qris != first.qris }
        // The new code is made under the same zero-minute setting, so the recreate button appears
        // again.
        Shell.waitUntil { shown(activity, R.id.button_recreate_qris) }
    }
}
