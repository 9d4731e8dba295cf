/*
 * Checks that tapping a city in the selection list saves its name, id and coordinates, then closes
 * the screen with RESULT_OK for the caller.
 */
package com.welsarix.bts.shell

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.ui.city.SelectCityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectCityActivityTest {
    @Test
    fun pickedCityIsRememberedAndReturned() {
        Shell.server()
        val activity = Robolectric.buildActivity(SelectCityActivity::class.java).setup().get()
        val cities = activity.findViewById<RecyclerView>(R.id.recycler_view_select_city)
        // The stub server seeds three cities, and the list must bind all of them before a row is
        // tapped.
        Shell.waitUntil { cities.childCount == 3 }
        val medan = cities.getChildAt(1)
        // Confirms the second row is the expected city before tapping it, so the later id and
        // coordinate checks refer to that city.
        assertEquals("MEDAN", medan.findViewById<TextView>(R.id.item_text_view_city_name).text.toString())
        medan.performClick()
        // Read right after the click without waiting, so the pick is stored during the click
        // itself.
        assertEquals("MEDAN", getPrefs().getString("selected_city_name", ""))
        assertEquals(2, getPrefs().getInt("selected_city_id", 0))
        // The saved location comes back through Caches, compared to within 1e-4 degrees of
        // longitude.
        assertEquals(98.6722, Caches.getSelectedLatLngCity().longitude, 1e-4)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The screen finishes itself after setting its result.
        assertTrue(activity.isFinishing)
    }
}
