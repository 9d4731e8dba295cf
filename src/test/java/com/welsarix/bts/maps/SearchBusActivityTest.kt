/*
 * Opens SearchBusActivity for corridor K1S in city 1 and waits for the schedule list to show rows.
 * After that, each test reads the registration numbers of the laid-out rows through buses(). The
 * tests match those numbers against the titles of the map markers. They check the selected-bus
 * card, the info window and the sign-in message. Switching bound is checked by requiring a set of
 * buses, and markers, that shares nothing with the first set.
 */
package com.welsarix.bts.maps

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.settings.Route
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.ui.findplace.SearchBusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Live buses on one corridor, as the route map opens it. */
@RunWith(RobolectricTestRunner::class)
class SearchBusActivityTest {
    private lateinit var activity: SearchBusActivity
    private lateinit var map: GoogleMap

    @Before
    fun setUp() {
        Shell.server()
        Maps.city(1, "SURABAYA", LatLng(-7.3100, 112.7380))
        // The route is passed as a parcelable extra, and position 0 says it is the first corridor
        // in the list.
        val route = Route(id = 1, routeCode = "K1S", routeName = "Terminal Purabaya - Tunjungan", colorCode = "#1E88E5")
        val intent = Intent().putExtra("route", route).putExtra("city_id", 1).putExtra("route_selected_position", 0)
        activity = Robolectric.buildActivity(SearchBusActivity::class.java, intent).setup().get()
        // Maps.map waits for getMapAsync to deliver the map, so later marker checks can use it
        // directly.
        map = Maps.map(activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
        // At least one schedule row is needed before any test calls buses().
        Maps.waitUntil { activity.binding.bottomSheet.recyclerViewSchedule.childCount > 0 }
    }

    /**
     * Reads only the children that are laid out, not every adapter item, so the list depends on
     * what is on screen.
     */
    private fun buses(): List<String> = activity.binding.bottomSheet.recyclerViewSchedule.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_text_view_vehicle_reg_no).text.toString() }
    }

    @Test
    fun scheduleRowShowsItsLiveBus() {
        val sheet = activity.binding.bottomSheet
        val buses = buses()
        // Bus markers carry the registration number as their title, so every listed bus should
        // have a marker.
        Maps.waitUntil { map.markers.map { it.title }.containsAll(buses) }
        val row = sheet.recyclerViewSchedule.getChildAt(0)
        row.findViewById<View>(R.id.item_image_view_select).performClick()
        assertEquals(View.VISIBLE, sheet.cardViewBusSelected.visibility)
        assertEquals(buses[0], sheet.itemTextViewVehicleRegNo.text.toString())
        assertEquals(buses[0], map.infoWindow.findViewById<TextView>(R.id.text_view_vehicle_reg_no).text.toString())
        // The card works the departure out as the row does: arrival less the ride at 35 km/h and 3 minutes
        assertEquals(
            row.findViewById<TextView>(R.id.item_text_view_route_estimate_bus_departing).text.toString(),
            sheet.itemTextViewRouteEstimateBusDeparting.text.toString()
        )
        // Booking from the card needs a signed-in user
        sheet.cardViewBusSelected.performClick()
        // Maps.shows searches the whole window, which includes a snackbar. The wait fails with
        // "timed out" after 15 seconds.
        Maps.waitUntil { Maps.shows(activity, "Anda harus login terlebih dahulu !") }
    }

    @Test
    fun switchShowsTheOtherBoundAndItsBuses() {
        val sheet = activity.binding.bottomSheet
        val inbound = buses()
        Maps.waitUntil { map.markers.isNotEmpty() }
        sheet.imageViewSwitch.performClick()
        // Trimming and collapsing whitespace lets the name match even if the view wraps or pads
        // it, for example with line breaks.
        assertEquals("Tunjungan - Terminal Purabaya", sheet.textViewRouteName.text.trim().replace(Regex("\\s+"), " "))
        // Old rows stay until the new reply arrives, so the test waits for a non-empty list that
        // differs from the inbound one.
        Maps.waitUntil { sheet.recyclerViewSchedule.childCount > 0 && buses() != inbound }
        val outbound = buses()
        assertTrue(outbound.none { it in inbound })
        Maps.waitUntil { map.markers.map { it.title }.containsAll(outbound) }
        // Markers of the inbound buses have to be gone, not just joined by new ones.
        assertTrue(map.markers.none { it.title in inbound })
    }
}
