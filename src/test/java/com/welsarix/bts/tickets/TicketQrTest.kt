/*
 * Tests the path from the ticket list to the QR pager and on to the share screen. Each QR image is
 * decoded back to text and compared with the full ticket number. The NATIVE graphics mode makes
 * the QR bitmaps hold real pixels, which decodeQr needs. Tickets reach the pager either as
 * TicketItem entries in "ticket_data" or as trip history entries in "ticket_data_history" with
 * "from_history" set. The check-in test instead uses tickets from a real Kaspro order.
 */
package com.welsarix.bts.tickets

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.ticket.DataItemTripHistory
import com.welsarix.bts.data.remote.ticket.TicketItem
import com.welsarix.bts.databinding.ItemViewQrBinding
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.tickets.TicketSteps.decodeQr
import com.welsarix.bts.tickets.TicketSteps.started
import com.welsarix.bts.ui.orderticket.ListTicketActivity
import com.welsarix.bts.ui.orderticket.ShareQRCodeActivity
import com.welsarix.bts.ui.orderticket.ViewQRCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Ticket list -> QR pager (a QR code per ticket number) -> the share screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketQrTest {
    /**
     * The Robolectric application, used to build intents and to grant permissions.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The page the pager shows, once laid out. */
    private fun page(activity: ViewQRCodeActivity): ItemViewQrBinding {
        // A ViewPager2's first child is its internal RecyclerView. The page for currentItem is
        // found through that list once a holder exists at that position.
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager_tickets)
        val list = pager.getChildAt(0) as RecyclerView
        Shell.waitUntil { list.findViewHolderForAdapterPosition(pager.currentItem) != null }
        // Rebinds the item layout onto the shown page so its QR image and number views can be
        // read.
        return ItemViewQrBinding.bind(list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)
    }

    /**
     * Expects the QR view's drawable to be a BitmapDrawable and decodes its bitmap to text.
     */
    private fun code(image: ImageView) = decodeQr((image.drawable as BitmapDrawable).bitmap)

    @Test
    fun listOpensTheQrPagerAndSharesTheShownTicket() {
        val tickets = arrayListOf(TicketItem(ticketNumber = "TKO1#1#a1b2c3", ticketType = "o"), TicketItem(ticketNumber = "TKO2#1#d4e5f6", ticketType = "o"))
        val list = Robolectric.buildActivity(ListTicketActivity::class.java, Intent(app, ListTicketActivity::class.java)
            .putExtra("total_ticket", 2).putExtra("ticket_type", "o").putExtra("ticket_data", tickets)).setup().get()
        // The total line repeats the "total_ticket" extra, here 2.
        assertEquals("Total 2 Tiket", text(list.window.decorView, R.id.text_view_total_ticket))
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view_list_ticket)
        Shell.waitUntil { rows.childCount == 2 }
        // Tapping the first row opens the pager on that ticket, which the first decoded code
        // confirms.
        rows.getChildAt(0).performClick()

        val qr = Robolectric.buildActivity(ViewQRCodeActivity::class.java, started(list, ViewQRCodeActivity::class.java)).setup().get()
        assertEquals("Tiket Untuk Orang Lain", text(qr.window.decorView, R.id.text_view_ticket_type))
        assertEquals("TKO1#1#a1b2c3", code(page(qr).imageViewQrCode))
        qr.findViewById<View>(R.id.button_next_qr).performClick()
        // The last-number view shows the part before the first '#': "TKO2#1#d4e5f6" becomes
        // "TKO2". The code itself still holds the full number.
        assertEquals("TKO2", page(qr).textViewTicketNumberLast.text.toString())
        assertEquals("TKO2#1#d4e5f6", code(page(qr).imageViewQrCode))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Pointing external storage at a directory that does not exist makes the capture below
        // show the failure toast.
        ShadowEnvironment.setExternalStorageDirectory(File(app.cacheDir, "missing").toPath())
        qr.findViewById<View>(R.id.button_capture_screen).performClick()
        assertEquals("Tangkap layar gagal", ShadowToast.getTextOfLatestToast())
        // Share works on the ticket shown now, so after the next tap the share screen gets the
        // second ticket.
        qr.findViewById<View>(R.id.button_share).performClick()

        val share = Robolectric.buildActivity(ShareQRCodeActivity::class.java, started(qr, ShareQRCodeActivity::class.java)).setup().get()
        assertEquals("TKO2", text(share.window.decorView, R.id.text_view_ticket_number_last))
        assertEquals("TKO2#1#d4e5f6", code(share.findViewById(R.id.image_view_qr)))
        // Advances the main looper 500 ms before checking for the chooser, so the share screen
        // starts it after a delay and not at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).nextStartedActivity.action)
    }

    @Test
    fun personalHistoryTicketShowsItsCodeWithoutSharingAndCloses() {
        val history = arrayListOf(DataItemTripHistory(ticketNumber = "TKP7#3#0a0b0c", ticketType = "p"))
        val qr = Robolectric.buildActivity(ViewQRCodeActivity::class.java, Intent(app, ViewQRCodeActivity::class.java)
            .putExtra("from_history", true).putExtra("ticket_data_history", history).putExtra("ticket_type", "p")).setup().get()
        assertEquals("Tiket Untuk Pribadi", text(qr.window.decorView, R.id.text_view_ticket_type))
        // For a history ticket, share, capture and next are all hidden.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(R.id.button_share, R.id.button_capture_screen, R.id.button_next_qr)
            .map { qr.findViewById<View>(it).visibility })
        assertEquals("TKP7#3#0a0b0c", code(page(qr).imageViewQrCode))
        // The close icon on the page itself finishes the whole pager activity.
        page(qr).imageViewClose.performClick()
        assertTrue(qr.isFinishing)
    }

    @Test
    fun personalTicketChecksInThroughTheBoardingSdk() {
        val token = TicketSteps.session()
        TicketSteps.activateKaspro(token)
        // Uses the tickets returned by a real Kaspro order of type "p", so check-in has a real
        // order behind it.
        val tickets = ArrayList(TicketSteps.order(token, "kaspro", type = "p").ticket!!)
        val qr = Robolectric.buildActivity(ViewQRCodeActivity::class.java, Intent(app, ViewQRCodeActivity::class.java)
            .putExtra("ticket_data", tickets).putExtra("ticket_type", "p")).setup().get()
        val checkIn = qr.findViewById<View>(R.id.button_check_in)
        // isShown also requires every parent to be visible, not only the button itself.
        assertTrue(checkIn.isShown)
        checkIn.performClick()
        // Advances the main looper one second before waiting for the check-in alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Shell.waitUntil { TicketSteps.alert(qr) == "Check in berhasil" }
    }
}
