/*
 * One test checks that BannerViewActivity renders the banner description from HTML, including a
 * list bullet for the custom tag, and loads the image from the given URL. The other test shows
 * BottomSheetCallCenter over a plain BannerViewActivity and checks that tapping a row hands that
 * row's number to the listener.
 */
package com.welsarix.bts.shell

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.config.ServerUrl
import com.welsarix.bts.data.remote.callcenter.CallCenter
import com.welsarix.bts.ui.alert.BottomSheetCallCenter
import com.welsarix.bts.ui.banner.BannerViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BannerViewActivityTest {
    @Test
    fun bannerShowsItsImageAndDescription() {
        Shell.server()
        val intent = Intent(RuntimeEnvironment.getApplication(), BannerViewActivity::class.java)
            .putExtra(BannerViewActivity.BANNER_IMAGE_URL, "${ServerUrl.base()}/img/banner/2.png")
            .putExtra(BannerViewActivity.BANNER_DESCRIPTION, "<p>Tiket gratis di Palembang.</p><customtag2>Semua koridor</customtag2>")
        val activity = Robolectric.buildActivity(BannerViewActivity::class.java, intent).setup().get()
        val description = activity.findViewById<TextView>(R.id.text_view_banner_description).text.toString()
        // The text inside customtag2 comes out as a "●", a tab, then the text, after the
        // paragraph.
        assertTrue(description.startsWith("Tiket gratis di Palembang.") && description.contains("\u25CF\tSemua koridor"))
        // The image loads asynchronously, so the test waits for a drawable instead of asserting it
        // at once.
        Shell.waitUntil { activity.findViewById<ImageView>(R.id.image_view_banner_view).drawable != null }
    }

    @Test
    fun callCenterSheetHandsOverTheTappedNumber() {
        // No intent is given, because this activity only hosts the sheet.
        val activity = Robolectric.buildActivity(BannerViewActivity::class.java).setup().get()
        var picked = ""
        val sheet = BottomSheetCallCenter().apply {
            // Two entries, so the row at index 1 should hand over "1500-000".
            setData(listOf(CallCenter("112", "Darurat"), CallCenter("1500-000", "Layanan Pelanggan")),
                object : BottomSheetCallCenter.OnNumberSelected {
                    override fun selected(number: String) { picked = number }
                })
        }
        sheet.show(activity.supportFragmentManager, "callCenter")
        // The sheet's view is null until the dialog is created. The ?. chain then yields null,
        // which is not 2, so the wait goes on.
        Shell.waitUntil { sheet.view?.findViewById<RecyclerView>(R.id.recycler_view_call_centers)?.childCount == 2 }
        val numbers = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view_call_centers)
        numbers.getChildAt(1).findViewById<View>(R.id.item_card_view).performClick()
        assertEquals("1500-000", picked)
    }
}
