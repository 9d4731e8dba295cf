/*
 * Checks that tapping the second item in the news list starts the detail screen with that item's
 * id. The detail screen, built from that intent, then fetches and shows the item's title and body
 * from the stub server.
 */
package com.welsarix.bts.shell

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.ui.news.DetailNewsActivity
import com.welsarix.bts.ui.news.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {
    @Test
    fun tappedNewsOpensItsDetail() {
        Shell.server()
        val list = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        val news = list.findViewById<RecyclerView>(R.id.recycler_view_news)
        // Waits until both seeded news items are bound as rows before tapping the second.
        Shell.waitUntil { news.childCount == 2 }
        news.getChildAt(1).performClick()
        val toDetail = shadowOf(list).nextStartedActivity
        // The second row carries news id 2 in the NEWS_ID extra, and the default of -1 makes a
        // missing extra fail.
        assertEquals(2, toDetail.getIntExtra(DetailNewsActivity.NEWS_ID, -1))

        val detail = Robolectric.buildActivity(DetailNewsActivity::class.java, toDetail).setup().get()
        val title = detail.findViewById<TextView>(R.id.text_view_title_news)
        // The detail fetches its content by that id, so the title is awaited first. The body is
        // trimmed before comparing, to ignore surrounding whitespace.
        Shell.waitUntil { title.text.toString() == "Bayar tiket dengan QRIS" }
        assertEquals("Semua kota kini menerima pembayaran QRIS.",
            detail.findViewById<TextView>(R.id.text_view_news).text.toString().trim())
    }
}
