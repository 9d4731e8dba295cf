/*
 * Drives SearchPlaceActivity by setting the search text and sending the IME search action. pick()
 * then taps the first place and the first route, and returns the intent that was started. Setup
 * stores city 1 with a location fix near central Surabaya, and one test moves the fix further
 * south. The tests check the start and destination stops sent to the route map, and the walking
 * estimate. They also check that keywords come back as history chips and that an unknown place
 * shows the not-found message.
 */
package com.welsarix.bts.maps

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.ui.findplace.MapRouteActivity
import com.welsarix.bts.ui.findplace.SearchPlaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search a place or a stop, pick it, get the route to it. */
@RunWith(RobolectricTestRunner::class)
class SearchPlaceActivityTest {
    @Before
    fun setUp() {
        Shell.server()
        // This fix makes Taman Bungkul the nearest stop in the first test.
        Maps.city(1, "SURABAYA", LatLng(-7.2900, 112.7380))
    }

    private fun open() = Robolectric.buildActivity(
        SearchPlaceActivity::class.java, Intent().putExtra(SearchPlaceActivity.CITY_ID, 1)
    ).setup().get()

    private fun SearchPlaceActivity.search(text: String) {
        binding.editTextSearchPlace.setText(text)
        // Setting the text alone does not search; the editor action does.
        binding.editTextSearchPlace.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun SearchPlaceActivity.pick(): Intent {
        val places = binding.recyclerViewPlace
        // Places arrive asynchronously, and so do the routes after a place is tapped. The route
        // list counts only once it is visible and has a laid-out row.
        Maps.waitUntil { places.childCount > 0 }
        places.getChildAt(0).performClick()
        val routes = binding.recyclerViewRoute
        Maps.waitUntil { routes.visibility == View.VISIBLE && routes.childCount > 0 }
        routes.getChildAt(0).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun placeSearchOpensTheRouteFromTheNearestStop() {
        val activity = open()
        activity.search("Tunjungan Plaza")
        val intent = activity.pick()
        assertEquals(MapRouteActivity::class.java.name, intent.component!!.className)
        // From the stop nearest to the user to the one nearest to the place, on K1S
        assertEquals("Taman Bungkul", intent.getStringExtra("stop_name"))
        assertEquals("Tunjungan", intent.getStringExtra("stop_dest_name"))
        assertTrue(intent.getStringExtra("stop_eta")!!.matches(Regex("Estimasi tiba dihalte jam \\d\\d:\\d\\d")))
    }

    @Test
    fun stopSearchStartsFromTheNearestStopAfterTheWalk() {
        // Calling city again before open() replaces the fix from setUp, so Royal Plaza becomes the
        // nearest stop.
        Maps.city(1, "SURABAYA", LatLng(-7.3300, 112.7600))
        val activity = open()
        activity.search("Darmo")
        // The time is taken before the taps, so the measured minutes include the time pick()
        // takes.
        val before = System.currentTimeMillis()
        val intent = activity.pick()
        assertEquals("Royal Plaza", intent.getStringExtra("stop_name"))
        assertEquals("Darmo", intent.getStringExtra("stop_dest_name"))
        // Departure is the walk at 5 km/h plus 3 minutes: about 3,7 KM takes 44 minutes, so 47 in all
        val km = intent.getStringExtra("walk_distance_estimate")!!.substringBefore(" KM").replace(",", ".").toDouble()
        val minutes = (intent.getLongExtra("estimate_bus_departure", 0) - before) / 60000.0
        assertEquals(km / 5 * 60 + 3, minutes, 1.5)
    }

    @Test
    fun keywordsStayAsHistoryChips() {
        // The first instance only searches. A second instance then reads the keyword back as its
        // one history chip.
        open().search("Kebun Binatang")
        val again = open()
        Maps.waitUntil { again.binding.chipHistorySearch.childCount == 1 }
        assertEquals("Kebun Binatang", (again.binding.chipHistorySearch.getChildAt(0) as Chip).text.toString())
    }

    @Test
    fun unknownPlaceSaysNotFound() {
        val activity = open()
        // A place absent from the data shows the message and hides the place list.
        activity.search("Monas")
        Maps.waitUntil { activity.binding.textViewMessagePlaceNotFound.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.recyclerViewPlace.visibility)
    }
}
