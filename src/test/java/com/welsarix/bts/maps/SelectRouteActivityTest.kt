/*
 * Opens SelectRouteActivity for a stored city and waits until the route list has a laid-out row or
 * an empty adapter. In Surabaya the list holds two corridors and then five Gobis routes. Tapping
 * one switches to the bus sheet, which shows that route's line, schedule and live bus markers.
 * Back steps undo each level. The tests also cover switching bound, a city with no routes, a city
 * the server does not know, and a city whose corridors have no Gobis routes.
 */
package com.welsarix.bts.maps

import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.welsarix.bts.R
import com.welsarix.bts.maps.Maps.row
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.ui.schedule.SelectRouteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The schedule screen, its corridors and Gobis routes. */
@RunWith(RobolectricTestRunner::class)
class SelectRouteActivityTest {
    /**
     * The wait accepts an adapter with zero items, so a city without routes does not time out.
     */
    private fun open(id: Int, name: String, me: LatLng): SelectRouteActivity {
        Shell.server()
        Maps.city(id, name, me)
        val activity = Robolectric.buildActivity(SelectRouteActivity::class.java).setup().get()
        val routes = activity.binding.bottomSheetSelectRoute.recyclerViewSelectRoute
        Maps.waitUntil { routes.adapter != null && (routes.adapter!!.itemCount == 0 || routes.childCount > 0) }
        return activity
    }

    /**
     * Takes the view id because corridor rows and Gobis rows show the bus number in different
     * views.
     */
    private fun SelectRouteActivity.buses(id: Int): List<String> = binding.bottomSheetSelectBus.recyclerViewSchedule.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun corridorShowsItsScheduleAndLiveBuses() {
        val activity = open(1, "SURABAYA", LatLng(-7.3100, 112.7380))
        val routes = activity.binding.bottomSheetSelectRoute.recyclerViewSelectRoute
        // Both corridors, in route-code order, then the five Gobis routes; each corridor drawn with its stops
        assertEquals(7, routes.adapter!!.itemCount)
        // row() throws if position 0 has no view holder yet, and the route code is shown with a "
        // |" suffix.
        assertEquals("K1S |", routes.row<TextView>(0, R.id.item_text_view_route_code).text.toString())
        assertEquals("K2S |", routes.row<TextView>(1, R.id.item_text_view_route_code).text.toString())
        assertEquals(2, activity.map.polylines.size)
        // Two corridor lines and 12 stop markers are drawn before any route is chosen.
        assertEquals(12, activity.map.markers.size)

        routes.row<View>(0, R.id.item_card_view).performClick()
        val sheet = activity.binding.bottomSheetSelectBus
        assertEquals(View.GONE, activity.binding.bottomSheetSelectRoute.root.visibility)
        assertEquals("K1S", sheet.textViewRouteCode.text.toString())
        assertEquals("Terminal Purabaya - Tunjungan", sheet.textViewRouteName.text.toString())
        // Choosing a corridor leaves only its own line on the map.
        assertEquals(1, activity.map.polylines.size)
        Maps.waitUntil { sheet.recyclerViewSchedule.childCount > 0 }
        val buses = activity.buses(R.id.item_text_view_vehicle_reg_no)
        Maps.waitUntil { activity.map.markers.map { it.title }.containsAll(buses) }

        sheet.recyclerViewSchedule.row<View>(0, R.id.item_image_view_select).performClick()
        assertEquals(View.VISIBLE, sheet.cardViewBusSelected.visibility)
        assertEquals(buses[0], sheet.itemTextViewVehicleRegNo.text.toString())
        assertEquals(buses[0], activity.map.infoWindow.findViewById<TextView>(R.id.text_view_vehicle_reg_no).text.toString())
        // The departure text is "Berangkat:", a line break, then a two-digit hour and minute.
        assertTrue(sheet.itemTextViewRouteEstimateBusDeparting.text.matches(Regex("Berangkat:\n\\d\\d:\\d\\d")))

        // Back: card, then schedule, then the route list with every corridor again
        activity.onBackPressed()
        assertEquals(View.VISIBLE, sheet.recyclerViewSchedule.visibility)
        // The second back returns to the route list, which brings both corridor lines back.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.binding.bottomSheetSelectRoute.root.visibility)
        assertEquals(2, activity.map.polylines.size)
    }

    @Test
    fun switchLoadsTheOtherBoundAndGobisStartsInbound() {
        val activity = open(1, "SURABAYA", LatLng(-7.3100, 112.7380))
        // Row 1 is K2S, given the route-code order checked in the first test.
        activity.binding.bottomSheetSelectRoute.recyclerViewSelectRoute.row<View>(1, R.id.item_card_view).performClick()
        val sheet = activity.binding.bottomSheetSelectBus
        Maps.waitUntil { sheet.recyclerViewSchedule.childCount > 0 }
        val inbound = activity.buses(R.id.item_text_view_vehicle_reg_no)
        sheet.imageViewSwitch.performClick()
        assertEquals("Unesa - Kenjeran", sheet.textViewRouteName.text.toString())
        Maps.waitUntil { sheet.recyclerViewSchedule.childCount > 0 && activity.buses(R.id.item_text_view_vehicle_reg_no) != inbound }
        val outbound = activity.buses(R.id.item_text_view_vehicle_reg_no)
        Maps.waitUntil { activity.map.markers.map { it.title }.containsAll(outbound) }
        assertTrue(activity.map.markers.none { it.title in inbound })

        // A Gobis route tapped after an outbound corridor starts inbound
        activity.onBackPressed()
        val routes = activity.binding.bottomSheetSelectRoute.recyclerViewSelectRoute
        // The list is rebound after back, so the test waits for a view holder at position 2 before
        // row() reads it.
        Maps.waitUntil { routes.findViewHolderForAdapterPosition(2) != null }
        // Gobis rows have their own card id, which differs from the corridor card.
        routes.row<View>(2, R.id.item_card_view_gobis).performClick()
        assertEquals("Purabaya - Rajawali", sheet.textViewRouteName.text.toString())
    }

    @Test
    fun gobisRouteShowsItsStopsAndTrackedBuses() {
        val activity = open(1, "SURABAYA", LatLng(-7.3100, 112.7380))
        val routes = activity.binding.bottomSheetSelectRoute.recyclerViewSelectRoute
        assertEquals("Purabaya - Rajawali", routes.row<TextView>(2, R.id.item_text_view_route_name_gobis).text.toString())
        routes.row<View>(2, R.id.item_card_view_gobis).performClick()
        val sheet = activity.binding.bottomSheetSelectBus
        assertEquals("R1S", sheet.textViewRouteCode.text.toString())
        // Gobis routes hide the switch, so they have no second bound here.
        assertEquals(View.GONE, sheet.imageViewSwitch.visibility)
        Maps.waitUntil { sheet.recyclerViewSchedule.childCount == 1 }
        // Gobis rows show the bus number in item_text_view_gobis_no, and R1S has exactly one
        // tracked bus.
        assertEquals(listOf("L 7531 AP"), activity.buses(R.id.item_text_view_gobis_no))
        // Stop markers and the bus marker are both titled, so one check covers both.
        Maps.waitUntil { activity.map.markers.map { it.title }.containsAll(listOf("Terminal Purabaya", "Darmo", "Rajawali", "L 7531 AP")) }
    }

    @Test
    fun cityWithoutRoutesSaysSo() {
        // City 3 has no routes: the message shows and the adapter is empty.
        val activity = open(3, "PALEMBANG", LatLng(-2.9761, 104.7754))
        assertEquals(View.VISIBLE, activity.binding.bottomSheetSelectRoute.textViewRouteNotAvailable.visibility)
        assertEquals(0, activity.binding.bottomSheetSelectRoute.recyclerViewSelectRoute.adapter!!.itemCount)
    }

    @Test
    fun unknownCityShowsTheServerMessage() {
        // This test does not use open(), and instead waits on the server message in the window.
        Shell.server()
        Maps.city(9, "BOGOR", LatLng(-6.6, 106.8))
        val activity = Robolectric.buildActivity(SelectRouteActivity::class.java).setup().get()
        Maps.waitUntil { Maps.shows(activity, "Kota tidak ditemukan") }
    }

    @Test
    fun corridorsOutsideSurabayaHaveNoGobis() {
        val activity = open(2, "MEDAN", LatLng(3.5908, 98.6780))
        // One corridor and no Gobis rows gives a total of 1.
        assertEquals(1, activity.binding.bottomSheetSelectRoute.recyclerViewSelectRoute.adapter!!.itemCount)
    }
}
