/*
 * Builds MapRouteActivity from an intent that holds a departure stop and a destination stop, then
 * checks what the screen draws and what it starts when tapped. open() fills the shared binding
 * field, so each test calls it before it reads binding. open() also waits for the solid corridor
 * line before it returns, so the tests can read the bottom sheet straight away. The tests then
 * check the sheet texts, the dashed walking line, the nearby stop list, the stop markers and the
 * intents that taps on the map or sheet start.
 */
package com.welsarix.bts.maps

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.settings.Route
import com.welsarix.bts.databinding.ActivityMapRouteBinding
import com.welsarix.bts.shell.Shell
import com.welsarix.bts.ui.findplace.MapRouteActivity
import com.welsarix.bts.ui.findplace.PhotoStopViewActivity
import com.welsarix.bts.ui.findplace.SearchBusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The route to a stop on the map, as the search screen opens it. */
@RunWith(RobolectricTestRunner::class)
class MapRouteActivityTest {
    @Before
    fun setUp() {
        // The server call comes before any activity is built, and setUp runs before every test.
        Shell.server()
        // Stores one point as both the city centre and the last location fix, and the walking line
        // is expected to start there (-7.3100).
        Maps.city(1, "SURABAYA", LatLng(-7.3100, 112.7380))
    }

    /**
     * Set only inside open(); a test that reads it before calling open() fails, because the
     * property is lateinit.
     */
    private lateinit var binding: ActivityMapRouteBinding

    /**
     * Each array is name, address, latitude, longitude, in that order. The casts throw
     * ClassCastException if the order differs, or if a coordinate is written as an Int literal
     * instead of a Double.
     */
    private fun open(from: Array<Any>, to: Array<Any>): MapRouteActivity {
        val intent = Intent()
            .putExtra("stop_name", from[0] as String).putExtra("stop_address", from[1] as String)
            .putExtra("stop_lat", from[2] as Double).putExtra("stop_long", from[3] as Double)
            .putExtra("stop_dest_name", to[0] as String).putExtra("stop_dest_address", to[1] as String)
            .putExtra("stop_dest_lat", to[2] as Double).putExtra("stop_dest_long", to[3] as Double)
            .putExtra("walk_distance_estimate", "0,4 KM ").putExtra("stop_etd", "")
            .putExtra("stop_eta", "Estimasi tiba dihalte jam 10:30")
            .putExtra("estimate_bus_departure", System.currentTimeMillis())
        // setup() moves the activity through create, start and resume before get() hands it out.
        val activity = Robolectric.buildActivity(MapRouteActivity::class.java, intent).setup().get()
        binding = ActivityMapRouteBinding.bind(Maps.content(activity))
        // Waits for a polyline with no dash pattern, which is the corridor line. runCatching makes
        // any exception thrown while the map is not yet usable count as "not done yet", so the
        // wait goes on instead of failing.
        Maps.waitUntil { runCatching { activity.map.polylines.any { it.options.pattern == null } }.getOrDefault(false) }
        return activity
    }

    /**
     * The three stops use the layout open() expects. Royal Plaza to Darmo is checked as a single
     * corridor with no transfer, and Pasar Turi to Darmo as a trip that needs a transfer.
     */
    private val royalPlaza = arrayOf<Any>("Royal Plaza", "Jl. Ahmad Yani 16", -7.3087, 112.7345)
    private val darmo = arrayOf<Any>("Darmo", "Jl. Raya Darmo 90", -7.2794, 112.7421)
    private val pasarTuri = arrayOf<Any>("Pasar Turi", "Jl. Semarang", -7.2441, 112.7290)

    @Test
    fun directCorridorWithWalkingPathOpensLiveBuses() {
        val activity = open(royalPlaza, darmo)
        val sheet = binding.bottomSheet
        assertEquals("Royal Plaza", sheet.textViewStartHalte.text.toString())
        assertEquals("K1S", sheet.textViewCorridorDeparture.text.toString())
        assertEquals(View.GONE, sheet.layoutStopTransit.visibility)
        // The walking path from the Directions reply is dashed; the corridor line is solid
        Maps.waitUntil { activity.map.polylines.any { it.options.pattern != null } }
        val walk = activity.map.polylines.first { it.options.pattern != null }.options.points
        // The walk runs from the stored location (-7.3100) to Royal Plaza (-7.3087), each compared
        // within 1e-4 degrees.
        assertEquals(-7.3100, walk.first().latitude, 1e-4)
        assertEquals(-7.3087, walk.last().latitude, 1e-4)

        sheet.buttonFindBus.performClick()
        // nextStartedActivity takes the most recent start from the shadow's queue, so a second
        // read would not return this intent again.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SearchBusActivity::class.java.name, intent.component!!.className)
        assertEquals("K1S", intent.getParcelableExtra<Route>("route")!!.routeCode)
        // The corridor picked here is the first one, so the expected position is 0 and -1 would
        // mean the extra was absent.
        assertEquals(0, intent.getIntExtra("route_selected_position", -1))
    }

    @Test
    fun stopOnAnotherCorridorGoesThroughTransferStops() {
        val activity = open(pasarTuri, darmo)
        val sheet = binding.bottomSheet
        assertEquals(View.VISIBLE, sheet.layoutStopTransit.visibility)
        assertEquals("Stasiun Gubeng (transit)", sheet.textViewTransitHalte.text.toString())
        assertEquals("Tunjungan (transit)", sheet.textViewTransitDepartureHalte.text.toString())
        assertEquals("K2S", sheet.textViewCorridorDeparture.text.toString())
        assertEquals("K1S", sheet.textViewCorridorTransitDeparture.text.toString())
        assertTrue(sheet.textViewEstimateArrivedToDestinationHalte.text.startsWith("Tiba dihalte "))
        // The stop where the second bus is boarded opens as a departure stop
        activity.map.onInfoWindowClickListener.onInfoWindowClick(activity.map.markers.first { it.title == "Tunjungan" })
        assertEquals("departure", shadowOf(activity).nextStartedActivity.getStringExtra("type_stop"))
    }

    @Test
    fun nearbyGobisStopsAreListedAndZoomedTo() {
        val activity = open(royalPlaza, darmo)
        val list = binding.bottomSheet.recyclerViewOtherStop
        // Rows appear only after a reply, so the test waits for a laid-out child before it counts
        // 5 adapter items.
        Maps.waitUntil { list.childCount > 0 }
        assertEquals(5, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        // Tapping a nearby stop is expected to leave the camera at zoom 15.
        assertEquals(15f, activity.map.cameraPosition.zoom)
    }

    @Test
    fun stopMarkerShowsItsWindowAndOpensThePhoto() {
        val activity = open(royalPlaza, darmo)
        val marker = activity.map.markers.first { it.title == "Royal Plaza" }
        // The marker click opens its info window, and the window's name field is read from the
        // map's current info window view.
        activity.map.onMarkerClickListener.onMarkerClick(marker)
        assertEquals("Royal Plaza", activity.map.infoWindow.findViewById<TextView>(R.id.text_view_halte_name).text.toString())
        activity.map.onInfoWindowClickListener.onInfoWindowClick(marker)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoStopViewActivity::class.java.name, intent.component!!.className)
        assertEquals("departure", intent.getStringExtra("type_stop"))
        assertNotNull(intent.getStringExtra("stop_address"))
    }
}
