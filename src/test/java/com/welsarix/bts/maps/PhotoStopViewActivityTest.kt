/*
 * Runs one favourite cycle across three screens. It opens PhotoStopViewActivity for a destination
 * stop, saves the stop, and sees it as the only chip in a new SearchPlaceActivity. It then reopens
 * the photo screen, removes the stop, and sees the chip disappear. Last, it taps the photo on the
 * first screen. The saved state has to outlive the first activity, because the second instance
 * reads it during setup.
 */
package com.welsarix.bts.maps

import android.content.Intent
import com.google.android.material.chip.Chip
import com.welsarix.bts.R
import com.welsarix.bts.databinding.ActivityPhotoStopViewBinding
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.ui.findplace.PhotoStopViewActivity
import com.welsarix.bts.ui.findplace.PhotoZoomActivity
import com.welsarix.bts.ui.findplace.SearchPlaceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A stop's photo, kept as a favourite place, zoomed. */
@RunWith(RobolectricTestRunner::class)
class PhotoStopViewActivityTest {
    @Test
    fun stopBecomesAFavouriteAndItsPhotoZooms() {
        Shell.server()
        // The URL comes from the bts.server property and is later checked unchanged in the zoom
        // intent.
        val url = System.getProperty("bts.server") + "/img/stop/1.png"
        val intent = Intent().putExtra("stop_name", "Darmo").putExtra("stop_address", "Jl. Raya Darmo 90")
            .putExtra("pic_url", url).putExtra("type_stop", "destination")
        val activity = Robolectric.buildActivity(PhotoStopViewActivity::class.java, intent).setup().get()
        val view = ActivityPhotoStopViewBinding.bind(Maps.content(activity))
        val save = activity.getString(R.string.text_button_save_halte_to_favorite)
        val delete = activity.getString(R.string.text_button_delete_halte_from_favorite)
        // Type "destination" gives the "Tujuan Kamu" label, and the button starts in its save
        // state.
        assertEquals("Tujuan Kamu", view.textViewStartOrDestinationHalte.text.toString())
        assertEquals(save, view.buttonSaveAsFavorite.text.toString())

        view.buttonSaveAsFavorite.performClick()
        assertEquals(delete, view.buttonSaveAsFavorite.text.toString())
        val search = Robolectric.buildActivity(SearchPlaceActivity::class.java).setup().get()
        // The search screen is built only after the save, and its chip group fills asynchronously,
        // so the test waits for exactly one chip.
        Maps.waitUntil { search.binding.chipFavorite.childCount == 1 }
        assertEquals("Darmo", (search.binding.chipFavorite.getChildAt(0) as Chip).text.toString())
        // Reopened, the screen knows it is a favourite; removing it empties the chips
        val again = ActivityPhotoStopViewBinding.bind(Maps.content(Robolectric.buildActivity(PhotoStopViewActivity::class.java, intent).setup().get()))
        assertEquals(delete, again.buttonSaveAsFavorite.text.toString())
        again.buttonSaveAsFavorite.performClick()
        // The same search instance is not rebuilt, yet its chips drop to zero after the removal.
        Maps.waitUntil { search.binding.chipFavorite.childCount == 0 }

        // Uses the first activity, which is still alive, so the zoom intent is read from that
        // activity's shadow.
        view.imageViewZoomPhoto.performClick()
        val zoom = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoZoomActivity::class.java.name, zoom.component!!.className)
        assertEquals(url, zoom.getStringExtra("pic_url"))
    }
}
