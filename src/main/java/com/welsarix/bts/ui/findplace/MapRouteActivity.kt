/*
 * Shows a trip on a map: from the user's cached position to a departure stop, then on to a
 * destination stop. It also fills a bottom sheet with those stops and their estimated times, and
 * hands the chosen corridor to SearchBusActivity. Stop details arrive as intent extras, and
 * onMapReady draws the walking line and the stop markers from them. SettingViewModel's route list
 * comes back through onRouteLoaded, which either draws a single corridor or builds a trip through
 * two transit stops with a timed estimate for each leg. The map and the route list can arrive in
 * either order, so a route list that arrives first is parked in pendingRouteResponse and replayed
 * at the end of onMapReady. For one saved city name, GobisViewModel stop lists are also fetched,
 * and nearby stops are shown after a short delay.
 */
package com.welsarix.bts.ui.findplace

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import com.core.lib.utils.map.MapUtils
import com.welsarix.bts.R
import com.welsarix.bts.adapter.OtherStopAdapter
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.gobis.GobisStopsListener
import com.welsarix.bts.data.remote.gobis.GobisViewModel
import com.welsarix.bts.data.remote.gobis.GobisViewModelFactory
import com.welsarix.bts.data.remote.gobis.StopsGobisItem
import com.welsarix.bts.data.remote.settings.DataItem
import com.welsarix.bts.data.remote.settings.Route
import com.welsarix.bts.data.remote.settings.RouteListener
import com.welsarix.bts.data.remote.settings.RoutePointsItem
import com.welsarix.bts.data.remote.settings.RouteResponse
import com.welsarix.bts.data.remote.settings.RouteStopsItem
import com.welsarix.bts.data.remote.settings.SettingViewModel
import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import com.welsarix.bts.databinding.ActivityMapRouteBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.window.HalteInfoWindow
import com.welsarix.bts.utils.AnchorSheetBehaviour
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.map.directionhelpers.FetchURL
import com.welsarix.bts.utils.map.format
import com.welsarix.bts.utils.map.getApiDirectionsUrl
import com.welsarix.bts.utils.map.moveCameraMap
import com.welsarix.bts.utils.map.sortByNearest
import com.welsarix.bts.utils.map.sortGobis
import com.welsarix.bts.utils.viewBinding
import com.welsarix.bts.utils.visible
import com.example.easywaylocation.EasyWayLocation
import com.example.easywaylocation.Listener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import org.jetbrains.anko.startActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Hashtable

/**
 * Acts as its own map, route, stop-list and location listener, so every one of those callbacks
 * lands on this instance and shares its fields.
 */
class MapRouteActivity : BaseActivity(), OnMapReadyCallback, KodeinAware, RouteListener,
    GobisStopsListener, Listener {

    /**
     * Intent extra keys read by the lazy fields below; a caller that starts this activity must use
     * these names for the stops to appear.
     */
    companion object {

        const val WALK_DISTANCE_ESTIMATE = "walk_distance_estimate"
        /**
         * The value is a departure time in epoch milliseconds; each transit leg duration is added
         * to it.
         */
        const val ESTIMATE_BUS_DEPARTURE_TIME_MILLIS = "estimate_bus_departure"

        /**
         * Extras for the departure stop; the STOP_ETD text is shown in the bottom sheet exactly as
         * given.
         */
        const val STOP_ID = "stop_id"
        const val STOP_NAME = "stop_name"
        const val STOP_ADDRESS = "stop_address"
        const val STOP_PIC_URL = "stop_pic_url"
        const val STOP_LAT = "stop_lat"
        const val STOP_LONG = "stop_long"
        const val STOP_ETD = "stop_etd"

        /**
         * Extras for the destination stop, whose name decides which corridor onRouteLoaded picks.
         */
        const val STOP_DEST_ID = "stop_dest_id"
        const val STOP_DEST_NAME = "stop_dest_name"
        const val STOP_DEST_ADDRESS = "stop_dest_address"
        const val STOP_DEST_PIC_URL = "stop_dest_pic_url"
        const val STOP_DEST_LAT = "stop_dest_lat"
        const val STOP_DEST_LONG = "stop_dest_long"
        const val STOP_ETA = "stop_eta"

        const val ROUTE_CODE = "route_code"

    }


    /**
     * Assigned in onMapReady; reading it before that throws, which is why the bottom sheet is only
     * set up inside that callback.
     */
    lateinit var map: GoogleMap
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var easyWayLocation: EasyWayLocation
    private lateinit var gobisViewModel: GobisViewModel

    /**
     * Each extra is read once, on first access; absent strings come back null, absent ids -1 and
     * absent coordinates 0.0.
     */
    private val walkDistanceEstimate by lazy { intent.getStringExtra(WALK_DISTANCE_ESTIMATE) }
    private val stopId by lazy { intent.getIntExtra(STOP_ID, -1) }
    private val stopName by lazy { intent.getStringExtra(STOP_NAME) }
    private val stopAddress by lazy { intent.getStringExtra(STOP_ADDRESS) }
    private val stopPicUrl by lazy { intent.getStringExtra(STOP_PIC_URL) }
    private val stopLat by lazy { intent.getDoubleExtra(STOP_LAT, 0.0) }
    private val stopLong by lazy { intent.getDoubleExtra(STOP_LONG, 0.0) }
    private val stopEtd by lazy { intent.getStringExtra(STOP_ETD) }

    private val stopDestId by lazy { intent.getIntExtra(STOP_DEST_ID, -1) }
    private val stopDestName by lazy { intent.getStringExtra(STOP_DEST_NAME) }
    private val stopDestAddress by lazy { intent.getStringExtra(STOP_DEST_ADDRESS) }
    private val stopDestPicUrl by lazy { intent.getStringExtra(STOP_DEST_PIC_URL) }
    private val stopDestLat by lazy { intent.getDoubleExtra(STOP_DEST_LAT, 0.0) }
    private val stopDestLong by lazy { intent.getDoubleExtra(STOP_DEST_LONG, 0.0) }
    private val stopEta by lazy { intent.getStringExtra(STOP_ETA) }


    /**
     * Dash and gap lengths in pixels for the walking route; PATTERN_POLYLINE_ALPHA repeats a 20 px
     * gap followed by a 20 px dash.
     */
    private val PATTERN_DASH_LENGTH_PX = 20f
    private val PATTERN_GAP_LENGTH_PX = 20f
    private val DOT: PatternItem = Dot()
    private val DASH: PatternItem = Dash(PATTERN_DASH_LENGTH_PX)
    private val GAP: PatternItem = Gap(PATTERN_GAP_LENGTH_PX)
    private val PATTERN_POLYLINE_ALPHA = Arrays.asList(GAP, DASH)

    /**
     * Gates the find-bus button; it becomes true only once onRouteLoaded has run with the map
     * ready.
     */
    private var routeLoaded = false
    /**
     * Current corridor selection sent to SearchBusActivity; in the transit layout it is replaced
     * whenever the user taps a stop row.
     */
    private var route: Route? = null

    private var routePoints: List<RoutePointsItem>? = null
    private var routeStops: List<RouteStopsItem>? = null
    /**
     * The walking polyline, kept so that a new fetch result replaces the line instead of adding a
     * second one.
     */
    private var currentPolyline: Polyline? = null
    /**
     * Together with pendingRouteResponse, this lets onRouteLoaded wait until onMapReady has run.
     */
    private var mapReady = false
    private var pendingRouteResponse: RouteResponse? = null

    /**
     * Created in initBottomSheet, which runs from onMapReady.
     */
    private lateinit var resizeBottomSheet: AnchorSheetBehaviour<LinearLayout>

    override val kodein: Kodein by kodein()

    private val settingViewModelFactory: SettingViewModelFactory by instance()
    private val gobisViewModelFactory: GobisViewModelFactory by instance()
    /**
     * Maps a marker id to a photo URL; HalteInfoWindow reads it when a marker is tapped.
     */
    private val markersPhoto: Hashtable<String, String> = Hashtable()
    /**
     * Holds one entry per stop marker, with keys marker_id, stop_name, address, pic_url and
     * type_stop; the info-window click finds its stop here by marker id.
     */
    private val dataMarkers = ArrayList<HashMap<String, String>>()
    private val binding: ActivityMapRouteBinding by viewBinding(ActivityMapRouteBinding::inflate)
    /**
     * Index in the route list of the first corridor that lists the destination stop; it stays -1
     * until routes are handled.
     */
    private var routeSelectedPosition = -1
    /**
     * Sent to SearchBusActivity as route_selected_position; it starts at 0 and is set by
     * onRouteLoaded and by the stop-row clicks.
     */
    private var corridorSelectedPosition = 0

    /**
     * Holds the two leg polylines from the transit layout; the list is cleared before each fill.
     */
    private val polyLineData = ArrayList<PolylineOptions>()

    /**
     * When the extra is missing the value is 0, so every computed arrival time counts from the
     * epoch.
     */
    private val busEstimateDeparture by lazy {
        intent.getLongExtra(
            ESTIMATE_BUS_DEPARTURE_TIME_MILLIS,
            0L
        )
    }

    /**
     * Each id is requested once by fetchGobisStops, and the results accumulate in listGobisStops.
     */
    private val listIdStops = arrayOf("1", "2", "3", "4", "6")
    /**
     * Holds whichever id was last passed to getStopsGobis.
     */
    private var id = "0"
    /**
     * Filled by onStopsLoaded and read a single time, one second after onRouteLoaded runs.
     */
    private var listGobisStops: MutableList<StopsGobisItem> = mutableListOf()

    /**
     * setContentView has to come before initViews, because initViews wires binding views and
     * starts requests whose callbacks update them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)
        initViews()
    }


    /**
     * Only request code 5 is forwarded to EasyWayLocation; any other result is left to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5) easyWayLocation.onActivityResult(resultCode)
    }


    override fun onResume() {
        super.onResume()
        // Location updates start on every resume and end in onStop; easyWayLocation already exists
        // by then because onCreate builds it.
        easyWayLocation.startLocation()
    }

    override fun onStop() {
        super.onStop()
        easyWayLocation.endUpdates()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The fade transition is applied when leaving as well as on entry.
        fadeAnimationTransition()
    }

    /**
     * Starts the asynchronous map load, builds location tracking and both ViewModels, then
     * requests data. The listener fields are set before getStopsGobis and getRoutes are called so
     * that the responses reach this activity.
     */
    private fun initViews() {
        initMap()
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        // Asks for updates every 5000 ms at balanced power accuracy; this activity is the
        // Listener, although its callbacks do nothing with the fixes.
        val request = LocationRequest()
            .setInterval(5000L)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        easyWayLocation = EasyWayLocation(this, request, true, this)

        settingViewModel =
            ViewModelProvider(this, settingViewModelFactory).get(SettingViewModel::class.java)

        gobisViewModel =
            ViewModelProvider(this, gobisViewModelFactory).get(GobisViewModel::class.java)

        gobisViewModel.gobisStopsListener = this

        settingViewModel.routeListener = this

        // With no saved city the id is -1, and that value is still passed to getRoutes.
        val cityId =
            getPrefs().getInt("selected_city_id", -1)
        // Stops are fetched only when the saved city name is exactly SURABAYA; onRouteLoaded
        // checks the same value before it draws them.
        if (getPrefs().getString("selected_city_name", "") == "SURABAYA") fetchGobisStops(
            listIdStops
        )
        settingViewModel.getRoutes(cityId)
    }

    /**
     * Runs from onMapReady because onSlide pads the map, and map stays uninitialised until that
     * callback. The sheet starts in state 3, with its anchor at half of its height.
     */
    private fun initBottomSheet() {
        resizeBottomSheet = AnchorSheetBehaviour.from(binding.bottomSheet.root)
        resizeBottomSheet.state = 3
        resizeBottomSheet.anchorOffset = 0.5f
        resizeBottomSheet.setAnchorSheetCallback(object :
            AnchorSheetBehaviour.AnchorSheetCallback {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The offset is the sheet height scaled by the slide fraction. For example, a 900
                // px sheet at 0.5 gives 450 px of bottom padding, which keeps the map's controls
                // clear of the sheet.
                val offset = bottomSheet.height * slideOffset
                // states 1 to 4: dragging, settling, expanded, collapsed
                when (resizeBottomSheet.state) {
                    1, 2, 3, 4 -> setMapPaddingBottom(
                        offset
                    )
                }
            }

            // Nothing happens on a state change; the padding follows onSlide alone.
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

        })
    }

    private fun setMapPaddingBottom(offset: Float) {
        // Rounds to the nearest pixel, so 450.6 becomes 451; only the bottom edge gets padding.
        map.setPadding(0, 0, 0, Math.round(offset * 1f))
    }

    /**
     * Draws everything known from the extras, wires up markers and the sheet, then replays any
     * route list that arrived earlier.
     */
    override fun onMapReady(google: GoogleMap) {
        // Both mapReady and map must be set before the pending replay at the end of this method.
        mapReady = true
        map = google

        // Needs location permission at runtime; without it the Maps SDK throws SecurityException.
        map.isMyLocationEnabled = true
        initBottomSheet()
        // Checks every stored marker record and opens the photo screen for the one whose id
        // matches the tapped info window.
        map.setOnInfoWindowClickListener { marker ->
            dataMarkers.forEach {
                if (it["marker_id"] == marker.id) startActivity<PhotoStopViewActivity>(
                    "stop_name" to it["stop_name"],
                    "stop_address" to it["address"],
                    "pic_url" to it["pic_url"],
                    "type_stop" to it["type_stop"]
                )
            }
        }

        // The user's position comes from Caches.latLng, not from the EasyWayLocation callbacks.
        val myLatLng = Caches.latLng
        moveCameraMap(map, myLatLng, 12f)

        val destinationLatLng = LatLng(stopLat, stopLong)
        // Builds a directions URL from the user to the departure stop; FetchURL then runs it in
        // walking mode.
        val requestUrl = getApiDirectionsUrl(myLatLng, destinationLatLng)

        // The callback gets a list with PolylineOptions at index 0 and a time string at index 2.
        // The previous walking line is removed first, so only one stays on the map.
        FetchURL(this) {
            currentPolyline?.remove()

            val polylineOptions = (it[0] as PolylineOptions).pattern(PATTERN_POLYLINE_ALPHA)
            val timeDestination = it[2] as String
            Log.d("DEBUG", "TIME $timeDestination")
            currentPolyline = map.addPolyline(polylineOptions)
        }.execute(requestUrl, "walking")

        val iconPlaceRed =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_baseline_place_red, null)
                ?.toBitmap()
        // The user's own marker, titled Saya, with the address MapUtils resolves for the cached
        // position.
        map.addMarker(
            MarkerOptions()
                .position(myLatLng)
                .title("Saya")
                .snippet(MapUtils.latLngToAddress(this, myLatLng)["full_address"])
                .icon(BitmapDescriptorFactory.fromBitmap(iconPlaceRed))
        )

        val markerDeparture = HashMap<String, String>()
        val markerDestination = HashMap<String, String>()

        val iconFromPathBitmap =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_haltebus_icon, null)?.toBitmap()
        // Departure stop marker; its record goes into dataMarkers, and its photo URL into
        // markersPhoto under the marker id.
        val markerHalteDeparture = map.addMarker(
            MarkerOptions()
                .position(LatLng(stopLat, stopLong))
                .title(stopName)
                .snippet(stopAddress)
                .icon(BitmapDescriptorFactory.fromBitmap(iconFromPathBitmap))
        )
        markersPhoto[markerHalteDeparture.id] = stopPicUrl ?: ""
        markerDeparture["marker_id"] = markerHalteDeparture.id
        // The !! means a missing stop name or address extra throws at this point.
        markerDeparture["stop_name"] = stopName!!
        markerDeparture["address"] = stopAddress!!
        markerDeparture["pic_url"] = stopPicUrl ?: ""
        markerDeparture["type_stop"] = "departure"
        dataMarkers.add(markerDeparture)


        // The destination marker reuses the same bus-stop bitmap and is recorded the same way,
        // with type destination.
        val markerHalteDestination = map.addMarker(
            MarkerOptions()
                .position(LatLng(stopDestLat, stopDestLong))
                .title(stopDestName)
                .snippet(stopDestAddress)
                .icon(BitmapDescriptorFactory.fromBitmap(iconFromPathBitmap))
        )
        markersPhoto[markerHalteDestination.id] = stopDestPicUrl ?: ""
        markerDestination["marker_id"] = markerHalteDestination.id
        markerDestination["stop_name"] = stopDestName!!
        markerDestination["address"] = stopDestAddress!!
        markerDestination["pic_url"] = stopDestPicUrl ?: ""
        markerDestination["type_stop"] = "destination"
        dataMarkers.add(markerDestination)


        // Positions are compared as text, so a marker counts as the user only when both
        // coordinates match the cached position exactly.
        var typeStop = "me"
        val myLatLngString = "${myLatLng.latitude},${myLatLng.longitude}"
        map.setOnMarkerClickListener { marker ->
            typeStop = if (myLatLngString == "${marker.position.latitude},${marker.position.longitude}") {
                "me"
            } else {
                "stop"
            }
            val markerName = marker.title
            val markerAddress = marker.snippet
            // A new adapter is installed on every click, so HalteInfoWindow receives this marker's
            // title, address and type before the window is drawn.
            map.setInfoWindowAdapter(
                HalteInfoWindow(
                    this,
                    markersPhoto,
                    markerName,
                    markerAddress,
                    typeStop
                )
            )
            marker.showInfoWindow()
            // Returning false keeps the map's default click handling, which also centres the
            // camera on the marker.
            false
        }
        // Replaces the zoom-12 view of the user with a zoom-13 view of the departure stop.
        moveCameraMap(map, LatLng(stopLat, stopLong), 13f)

        // The sheet text comes straight from the extras; in the transit layout, onRouteLoaded
        // later overwrites the destination arrival time.
        binding.bottomSheet.textViewWalkDistanceToHalte.text = "Jalan ke halte $walkDistanceEstimate"
        binding.bottomSheet.textViewStartHalte.text = stopName
        binding.bottomSheet.textViewEstimateTimeBusDeparting.text = stopEtd
        binding.bottomSheet.textViewDestinationHalte.text = stopDestName
        binding.bottomSheet.textViewEstimateArrivedToDestinationHalte.text = stopEta
        binding.bottomSheet.imageViewPhotoHalteStart.setOnClickListener {
            startActivity<PhotoStopViewActivity>(
                "stop_name" to stopName,
                "stop_address" to stopAddress,
                "pic_url" to stopPicUrl,
                "type_stop" to "departure"
            )
        }
        binding.bottomSheet.imageViewPhotoHalteDestination.setOnClickListener {
            startActivity<PhotoStopViewActivity>(
                "stop_name" to stopDestName,
                "stop_address" to stopDestAddress,
                "pic_url" to stopDestPicUrl,
                "type_stop" to "destination"
            )
        }

        // Until routes have been handled the button only shows a toast. After that it forwards the
        // current corridor selection and both stops' extras.
        binding.bottomSheet.buttonFindBus.setOnClickListener {
            if (routeLoaded) {
                val cityId = getPrefs().getInt("selected_city_id", -1)
                startActivity<SearchBusActivity>(
                    "stop_id" to stopId,
                    "stop_dest_id" to stopDestId,
                    "route_points" to routePoints,
                    "route_stops" to routeStops,
                    "route" to route,
                    "city_id" to cityId,
                    "route_selected_position" to corridorSelectedPosition,

                    "stop_name" to stopName,
                    "stop_address" to stopAddress,
                    "stop_pic_url" to stopPicUrl,
                    "stop_lat" to stopLat,
                    "stop_long" to stopLong,
                    "stop_etd" to stopEtd,

                    "stop_dest_name" to stopDestName,
                    "stop_dest_address" to stopDestAddress,
                    "stop_dest_pic_url" to stopDestPicUrl,
                    "stop_dest_lat" to stopDestLat,
                    "stop_dest_long" to stopDestLong,
                    "stop_eta" to stopEta

                )
            } else {
                Toast.makeText(this, "Memuat route...", Toast.LENGTH_SHORT).show()
            }
        }

        // The field is cleared before the call so the replay runs only once. It runs last so that
        // markers, listeners and the sheet already exist when onRouteLoaded uses them.
        pendingRouteResponse?.let {
            pendingRouteResponse = null
            onRouteLoaded(it)
        }
    }

    private fun initMap() {
        // getMapAsync leads to onMapReady later. The button change below only runs if the
        // fragment's view already exists and contains the looked-up view.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_route) as SupportMapFragment
        mapFragment.getMapAsync(this)
        val mapView: View? = mapFragment.view
        if (mapView != null && mapView
                .findViewById<View?>(Integer.parseInt("1")) != null
        ) {
            // move the my-location button to the bottom right
            val locationButton: View = (mapView
                .findViewById<View>(Integer.parseInt("1"))
                ?.parent as View).findViewById(Integer.parseInt("2"))
            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
            // Passing 0 removes the top alignment, so the bottom rule decides the position; the
            // margins put the button 30 px from the right and bottom edges.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            rlp.setMargins(0, 0, 30, 30)
        }
    }

    /**
     * Draws a corridor line of width 5 in the given colour and returns its options; the Polyline
     * added to the map is not kept. Color.parseColor throws IllegalArgumentException on an
     * unparseable code, and a null coordinate throws at the !!.
     */
    private fun drawRouteLine(
        routePoints: List<RoutePointsItem>,
        colorCode: String
    ): PolylineOptions {
        val polyLineMaps = ArrayList<LatLng>()
        polyLineMaps.clear()

        val polyline = PolylineOptions().clickable(true)
        polyline.color(Color.parseColor(colorCode))
        polyline.width(5f)
        routePoints.forEach {
            polyLineMaps.add(LatLng(it.latitude!!, it.longitude!!))
        }
        polyline.addAll(polyLineMaps)
        map.addPolyline(polyline)

        return polyline
    }

    @SuppressLint("SetTextI18n")
    override fun onRouteLoaded(response: RouteResponse) {
        if (!mapReady) {
            // Parks the response until onMapReady replays it.
            pendingRouteResponse = response
            return
        }
        routeLoaded = true
        // indexOfFirst keeps the first match; if corridors 0 and 2 both list the destination, 2 is
        // never chosen here.
        routeSelectedPosition = response.data!!.indexOfFirst { list ->
            list.routeStops!!.any { it.stopName == stopDestName }
        }
        val indexFilteredRoute = routeSelectedPosition
        val filteredRoute: DataItem = response.data!![indexFilteredRoute]
        this.routePoints = filteredRoute.routePoints
        this.routeStops = filteredRoute.routeStops
        this.route = filteredRoute.route
        // Non-null only when the destination corridor also lists the departure stop by name; this
        // choice selects the direct layout over the transit one.
        val routeStopsItem = filteredRoute.routeStops?.firstOrNull {
            it.stopName == stopName
        }

        val getCityName = getPrefs().getString("selected_city_name", "")

        if (getCityName == "SURABAYA") {
            // Waits one second on the main thread so the stop lists requested in initViews can
            // arrive; lists that arrive later are not drawn. The stops are ordered by sortGobis
            // against the cached user position and cut to five, and duplicates among those five
            // are dropped.
            Handler().postDelayed({
                val getMyLatLng = Caches.latLng
                val sortedGobisStops = listGobisStops.sortGobis(LatLng(getMyLatLng.latitude, getMyLatLng.longitude)).take(5).distinct()
                sortedGobisStops.forEach {
                    val stopGobisLat = it.lat!!.toDouble()
                    val stopGobisLong = it.lon!!.toDouble()
                    val stopGobisLatLng = LatLng(stopGobisLat, stopGobisLong)
                    val stopGobisAddress = MapUtils.latLngToAddress(this, stopGobisLatLng)
                    map.addMarker(MarkerOptions().position(stopGobisLatLng).title(it.nama).snippet(stopGobisAddress["full_address"]).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_gobis)))
                }

                // The other-stop section is shown only when at least one stop was kept.
                if (sortedGobisStops.isNotEmpty()) {
                    binding.bottomSheet.layoutOtherStop.visible()
                    binding.bottomSheet.recyclerViewOtherStop.adapter = OtherStopAdapter(this, getMyLatLng, sortedGobisStops, MapRouteCameraCallback(this))
                } else {
                    binding.bottomSheet.layoutOtherStop.gone()
                }
            }, 1000)
        } else {
            binding.bottomSheet.layoutOtherStop.gone()
        }

        if (routeStopsItem != null) {
            // Direct layout: the transit rows are hidden, and the destination row gets margins of
            // 20sdp on top, 5sdp on the right and 12sdp at the bottom.
            corridorSelectedPosition = routeSelectedPosition
            binding.bottomSheet.apply {
                imageViewBulletTransit.gone()
                imageViewTimelineTransit.gone()
                imageViewBulletTransitDeparture.gone()
                imageViewTimelineDestination.gone()
                layoutStopTransit.gone()
                layoutStopTransitDeparture.gone()
                val destinationParams = layoutStopDestination.layoutParams as (ViewGroup.MarginLayoutParams)
                destinationParams.setMargins(
                    0,
                    resources.getDimensionPixelSize(R.dimen._20sdp),
                    resources.getDimensionPixelSize(R.dimen._5sdp),
                    resources.getDimensionPixelSize(R.dimen._12sdp)
                )
                layoutStopDestination.layoutParams = destinationParams
                // Only the one corridor line is drawn, using the fields assigned just above.
                drawRouteLine(routePoints!!, route?.colorCode!!)
                textViewCorridorDeparture.text = route?.routeCode.toString()
                textViewCorridorDeparture.setTextColor(Color.parseColor(route?.colorCode!!))
                textViewCorridorDestination.text = route?.routeCode.toString()
                textViewCorridorDestination.setTextColor(Color.parseColor(route?.colorCode!!))

                layoutStopDeparture.setBackgroundResource(R.drawable.item_background_selected)
                layoutStopDestination.setBackgroundColor(Color.TRANSPARENT)

                // Both rows keep the same corridor index because one corridor serves both stops; a
                // click only swaps the highlight and moves the camera.
                layoutStopDeparture.setOnClickListener {
                    layoutStopDeparture.setBackgroundResource(R.drawable.item_background_selected)
                    layoutStopDestination.setBackgroundColor(Color.TRANSPARENT)
                    moveCameraMap(map, LatLng(stopLat, stopLong), 13f)
                    corridorSelectedPosition = routeSelectedPosition
                    Log.d("DEBUG", "CD $routeSelectedPosition")
                }
                layoutStopDestination.setOnClickListener {
                    layoutStopDeparture.setBackgroundColor(Color.TRANSPARENT)
                    layoutStopDestination.setBackgroundResource(R.drawable.item_background_selected)
                    moveCameraMap(map, LatLng(stopDestLat, stopDestLong), 13f)
                    corridorSelectedPosition = routeSelectedPosition
                    Log.d("DEBUG", "CDST $routeSelectedPosition")
                }
            }
        } else {

            binding.bottomSheet.apply {
                // Transit layout: the trip leaves the departure corridor at its stop nearest the
                // destination, then moves to the destination corridor at the stop nearest that
                // first transit stop.
                imageViewBulletTransit.visible()
                imageViewTimelineTransit.visible()
                imageViewBulletTransitDeparture.visible()
                imageViewTimelineDestination.visible()
                layoutStopTransit.visible()
                layoutStopTransitDeparture.visible()

                val markerTransitDeparture = HashMap<String, String>()
                val markerTransitDestination = HashMap<String, String>()
                val iconHalteBitmap =
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_haltebus_icon, null)
                        ?.toBitmap()

                // Finds the first corridor that lists the departure stop by name. Its stops are
                // sorted by sortByNearest against the destination coordinates, and the first of
                // them is used as the first transit stop.
                val indexTransitDeparture = response.data!!.indexOfFirst { list ->
                    list.routeStops!!.any { it.stopName == stopName }
                }
                val filteredRouteTransit = response.data!![indexTransitDeparture]
                val routeStops = filteredRouteTransit.routeStops
                val closestTransitDeparture = routeStops?.sortByNearest(stopDestLat, stopDestLong)


                val markerHalteTransitDeparture = closestTransitDeparture!![0].let {
                    map.addMarker(
                        MarkerOptions()
                            .position(LatLng(it.latitude!!, it.longitude!!))
                            .title(it.stopName)
                            .snippet(it.address)
                            .icon(BitmapDescriptorFactory.fromBitmap(iconHalteBitmap))
                    )
                }

                markerHalteTransitDeparture!!.let {
                    markersPhoto[it.id] = closestTransitDeparture!![0].picUrl ?: ""
                    markerTransitDeparture["marker_id"] = it.id
                    markerTransitDeparture["stop_name"] = closestTransitDeparture!![0].stopName!!
                    markerTransitDeparture["address"] = closestTransitDeparture!![0].address!!
                    markerTransitDeparture["pic_url"] = closestTransitDeparture!![0].picUrl ?: ""
                    // This first transit stop is recorded with type destination; its info window
                    // and photo screen both use that value.
                    markerTransitDeparture["type_stop"] = "destination"
                    dataMarkers.add(markerTransitDeparture)


                    imageViewPhotoTransitHalte.setOnClickListener {

                        startActivity<PhotoStopViewActivity>(
                            "stop_name" to closestTransitDeparture!![0].stopName,
                            "stop_address" to closestTransitDeparture!![0].address,
                            "pic_url" to closestTransitDeparture!![0].picUrl,
                            "type_stop" to "destination"
                        )
                    }
                }


                textViewTransitHalte.text = "${closestTransitDeparture!![0].stopName} (transit)"

                val latLngStopDeparture = Location(stopName)
                latLngStopDeparture.latitude = stopLat
                latLngStopDeparture.longitude = stopLong

                val latlngTransit = Location(closestTransitDeparture!![0].stopName)
                latlngTransit.latitude = closestTransitDeparture!![0].latitude!!
                latlngTransit.longitude = closestTransitDeparture!![0].longitude!!

                // Straight-line distance: Location.distanceTo returns metres, and dividing by 1000
                // gives kilometres.
                val distance =
                    latLngStopDeparture.distanceTo(latlngTransit) / 1000 // calculate distance in KM
                // The same fixed speed of 35 km/h is used for every leg.
                val avgSpeedBus = 35
                // travel time in hours, split into the hour part and the fraction part
                val timeDurationString =
                    format(distance / avgSpeedBus, 2).split(",")
                // The split expects format to use a comma as decimal separator, and the fraction
                // is read as hundredths of an hour. For example, 80 km gives 80 / 35 ≈ 2.29 h,
                // which splits into 2 and 29; then 29 × 60 / 100 = 17.4, formatted with no
                // decimals, so about 2 h 17 min.
                val timeDurationHour = timeDurationString[0] // dapatkan jumlah jam
                val timeDurationMinutes =
                    format(timeDurationString[1].toFloat() * 60 / 100, 0)


                // Adds the leg to busEstimateDeparture in milliseconds; 2 h 17 min adds 2 ×
                // 3,600,000 + 17 × 60,000 = 8,220,000 ms.
                val timeBusArrivedNearToStopStart = if (timeDurationHour.toInt() > 0) {
                    busEstimateDeparture + ((timeDurationHour.toLong() * 60 * 60 * 1000) + (timeDurationMinutes.toLong() * 60 * 1000))
                } else {
                    busEstimateDeparture + (timeDurationMinutes.toLong() * 60 * 1000)
                }

                // SimpleDateFormat uses the device's default time zone, so HH:mm shows local clock
                // time.
                textViewEstimateArrivedToTransitHalte.text =
                    "Tiba dihalte ${SimpleDateFormat("HH:mm").format(timeBusArrivedNearToStopStart)}"


                // Second transit stop: the destination corridor's stop nearest the first transit
                // stop, which is used as the boarding point on that corridor.
                val closestTransitDepartureTemp = response.data!![routeSelectedPosition].routeStops?.sortByNearest(closestTransitDeparture!![0].latitude!!, closestTransitDeparture!![0].longitude!!)

                val markerHalteTransitDepartureTemp = closestTransitDepartureTemp!![0].let {
                    map.addMarker(
                        MarkerOptions()
                            .position(LatLng(it.latitude!!, it.longitude!!))
                            .title(it.stopName)
                            .snippet(it.address)
                            .icon(BitmapDescriptorFactory.fromBitmap(iconHalteBitmap))
                    )
                }

                markerHalteTransitDepartureTemp!!.let {
                    markersPhoto[it.id] = closestTransitDepartureTemp!![0].picUrl ?: ""
                    markerTransitDestination["marker_id"] = it.id
                    markerTransitDestination["stop_name"] = closestTransitDepartureTemp!![0].stopName!!
                    markerTransitDestination["address"] = closestTransitDepartureTemp!![0].address!!
                    markerTransitDestination["pic_url"] = closestTransitDepartureTemp!![0].picUrl ?: ""
                    // Recorded with type departure, the opposite of the first transit stop.
                    markerTransitDestination["type_stop"] = "departure"
                    dataMarkers.add(markerTransitDestination)


                    imageViewPhotoTransitDepartureHalte.setOnClickListener {

                        startActivity<PhotoStopViewActivity>(
                            "stop_name" to closestTransitDepartureTemp!![0].stopName,
                            "stop_address" to closestTransitDepartureTemp!![0].address,
                            "pic_url" to closestTransitDepartureTemp!![0].picUrl,
                            "type_stop" to "departure"
                        )
                    }
                }


                textViewTransitDepartureHalte.text = "${closestTransitDepartureTemp!![0].stopName} (transit)"

                val latLngStopTransit = Location(closestTransitDepartureTemp!![0].stopName)
                latLngStopTransit.latitude = closestTransitDepartureTemp!![0].latitude!!
                latLngStopTransit.longitude = closestTransitDepartureTemp!![0].longitude!!

                // Second leg, between the two transit stops; its time is added to the first
                // arrival, with the same hour and minute split.
                val distanceTransitTemp =  latlngTransit.distanceTo(latLngStopTransit) / 1000 // calculate distance in KM
                Log.d("DEBUG", "distance TB $distanceTransitTemp")
                val timeDurationStringTransitTemp = format(distanceTransitTemp / avgSpeedBus, 2).split(",")
                val timeDurationHourTransitTemp = timeDurationStringTransitTemp[0] // dapatkan jumlah jam
                val timeDurationMinutesTransitTemp = format(timeDurationStringTransitTemp[1].toFloat() * 60 / 100, 0)


                // The arrival times form a chain: departure plus leg one, plus leg two, plus leg
                // three, so any error in an earlier leg carries into the later ones.
                val timeBusArrivedNearToTransitDeparture = if (timeDurationHourTransitTemp.toInt() > 0) {
                    timeBusArrivedNearToStopStart + ((timeDurationHourTransitTemp.toLong() * 60 * 60 * 1000) + (timeDurationMinutesTransitTemp.toLong() * 60 * 1000))
                } else {
                    timeBusArrivedNearToStopStart + (timeDurationMinutesTransitTemp.toLong() * 60 * 1000)
                }

                textViewEstimateArrivedToTransitDepartureHalte.text = "Tiba di halte ${SimpleDateFormat("HH:mm").format(timeBusArrivedNearToTransitDeparture)}"


                val latLngStopDestination = Location(stopDestName)
                latLngStopDestination.latitude = stopDestLat
                latLngStopDestination.longitude = stopDestLong

                // Third leg, from the second transit stop to the destination stop.
                val distanceStopDestination =  latLngStopTransit.distanceTo(latLngStopDestination) / 1000 // calculate distance in KM
                val timeDurationStringDestination = format(distanceStopDestination / avgSpeedBus, 2).split(",")
                val timeDurationHourDestination = timeDurationStringDestination[0] // dapatkan jumlah jam
                val timeDurationMinutesDestination = format(timeDurationStringDestination[1].toFloat() * 60 / 100, 0)

                val timeBusArrivedNearToStopDestination = if (timeDurationHourDestination.toInt() > 0) {
                    timeBusArrivedNearToTransitDeparture + ((timeDurationHourDestination.toLong() * 60 * 60 * 1000) + (timeDurationMinutesDestination.toLong() * 60 * 1000))
                } else {
                    timeBusArrivedNearToTransitDeparture + (timeDurationMinutesDestination.toLong() * 60 * 1000)
                }

                // Overwrites the arrival text that onMapReady set from the stop_eta extra.
                textViewEstimateArrivedToDestinationHalte.text = "Tiba dihalte ${SimpleDateFormat("HH:mm").format(timeBusArrivedNearToStopDestination)}"


                // If either corridor lookup throws IndexOutOfBoundsException, the stack trace is
                // printed and polyLineData is left as it was. Any line already drawn stays on the
                // map.
                try {
                    val routePointsTransit = response.data!![indexTransitDeparture].routePoints

                    val routePointsDestination =
                        response.data!![routeSelectedPosition].routePoints
                    val polylineTransit =
                        drawRouteLine(routePointsTransit!!, response.data!![indexTransitDeparture].route?.colorCode!!)
                    val polylineDestination =
                        drawRouteLine(
                            routePointsDestination!!,
                            response.data!![routeSelectedPosition].route?.colorCode!!
                        )
                    polyLineData.clear()
                    polyLineData.add(polylineTransit)
                    polyLineData.add(polylineDestination)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }

                // Repeats the departure-corridor lookup for the labels. Each label below takes its
                // code and colour from the first corridor that lists the matching stop name.
                val corridorNameDeparture = response.data!!.indexOfFirst { list ->
                    list.routeStops!!.any { it.stopName == stopName }
                }
                val corridorNameDepartureCode =
                    response.data!![corridorNameDeparture].route?.routeCode!!
                val corridorNameDepartureColor =
                    response.data!![corridorNameDeparture].route?.colorCode!!

                textViewCorridorDeparture.text = corridorNameDepartureCode
                textViewCorridorDeparture.setTextColor(Color.parseColor(corridorNameDepartureColor))
                Log.d("DEBUG", "CD $corridorNameDeparture")

                // If the first transit stop also appears on the departure corridor, the departure
                // corridor is the one found here.
                val corridorNameTransit = response.data!!.indexOfFirst { list ->
                    list.routeStops!!.any { it.stopName == closestTransitDeparture!![0].stopName }
                }
                val corridorNameTransitCode =
                    response.data!![corridorNameTransit].route?.routeCode!!
                val corridorNameTransitColor =
                    response.data!![corridorNameTransit].route?.colorCode!!

                textViewCorridorTransit.text = corridorNameTransitCode
                textViewCorridorTransit.setTextColor(Color.parseColor(corridorNameTransitColor))
                Log.d("DEBUG", "CT $corridorNameTransit")

                val corridorNameTransitDeparture = response.data!!.indexOfFirst { list ->
                    list.routeStops!!.any { it.stopName == closestTransitDepartureTemp!![0].stopName }
                }
                val corridorNameTransitDepartureCode =
                    response.data!![corridorNameTransitDeparture].route?.routeCode!!
                val corridorNameTransitDepartureColor =
                    response.data!![corridorNameTransitDeparture].route?.colorCode!!

                textViewCorridorTransitDeparture.text = corridorNameTransitDepartureCode
                textViewCorridorTransitDeparture.setTextColor(Color.parseColor(corridorNameTransitDepartureColor))
                Log.d("DEBUG", "CTD $corridorNameTransitDeparture")

                val corridorNameDestination =
                    response.data!![routeSelectedPosition].route?.routeCode!!
                val corridorNameDestinationColor =
                    response.data!![routeSelectedPosition].route?.colorCode!!
                textViewCorridorDestination.text = corridorNameDestination
                textViewCorridorDestination.setTextColor(Color.parseColor(corridorNameDestinationColor))
                Log.d("DEBUG", "CDST $routeSelectedPosition")

                layoutStopDeparture.setBackgroundResource(R.drawable.item_background_selected)

                // The departure corridor is selected at first, so Find Bus uses it until another
                // row is tapped.
                corridorSelectedPosition = corridorNameDeparture

                this@MapRouteActivity.route =
                    response.data!![corridorSelectedPosition].route
                this@MapRouteActivity.routePoints =
                    response.data!![corridorSelectedPosition].routePoints
                this@MapRouteActivity.routeStops =
                    response.data!![corridorSelectedPosition].routeStops
                // Each row click highlights only its own row, selects that row's corridor index
                // and loads that corridor's route, points and stops into the fields
                // SearchBusActivity receives.
                layoutStopDeparture.setOnClickListener {

                    layoutStopDeparture.setBackgroundResource(R.drawable.item_background_selected)
                    layoutStopTransit.setBackgroundColor(Color.TRANSPARENT)
                    layoutStopTransitDeparture.setBackgroundColor(Color.TRANSPARENT)
                    layoutStopDestination.setBackgroundColor(Color.TRANSPARENT)

                    corridorSelectedPosition = corridorNameDeparture

                    this@MapRouteActivity.route =
                        response.data!![corridorSelectedPosition].route
                    this@MapRouteActivity.routePoints =
                        response.data!![corridorSelectedPosition].routePoints
                    this@MapRouteActivity.routeStops =
                        response.data!![corridorSelectedPosition].routeStops

                    moveCameraMap(map, LatLng(stopLat, stopLong), 13f)
                    corridorSelectedPosition = corridorNameDeparture
                    Log.d("DEBUG", "POSITION $corridorNameDeparture")
                }
                layoutStopTransit.setOnClickListener {

                    layoutStopDeparture.setBackgroundColor(Color.TRANSPARENT)
                    layoutStopTransit.setBackgroundResource(R.drawable.item_background_selected)
                    layoutStopTransitDeparture.setBackgroundColor(Color.TRANSPARENT)
                    layoutStopDestination.setBackgroundColor(Color.TRANSPARENT)

                    corridorSelectedPosition = corridorNameTransit

                    this@MapRouteActivity.route =
                        response.data!![corridorSelectedPosition].route
                    this@MapRouteActivity.routePoints =
                        response.data!![corridorSelectedPosition].routePoints
                    this@MapRouteActivity.routeStops =
                        response.data!![corridorSelectedPosition].routeStops

                    moveCameraMap(
                        map,
                        LatLng(closestTransitDeparture!![0].latitude!!, closestTransitDeparture!![0].longitude!!),
                        13f
                    )

                    corridorSelectedPosition = corridorNameTransit
                    Log.d("DEBUG", "POSITION $corridorNameTransit")
                }
                layoutStopTransitDeparture.setOnClickListener {

                    layoutStopDeparture.setBackgroundColor(Color.TRANSPARENT)
                    layoutStopTransit.setBackgroundColor(Color.TRANSPARENT)
                    layoutStopTransitDeparture.setBackgroundResource(R.drawable.item_background_selected)
                    layoutStopDestination.setBackgroundColor(Color.TRANSPARENT)

                    corridorSelectedPosition = corridorNameTransitDeparture

                    this@MapRouteActivity.route =
                        response.data!![corridorSelectedPosition].route
                    this@MapRouteActivity.routePoints =
                        response.data!![corridorSelectedPosition].routePoints
                    this@MapRouteActivity.routeStops =
                        response.data!![corridorSelectedPosition].routeStops

                    moveCameraMap(
                        map,
                        LatLng(closestTransitDepartureTemp!![0].latitude!!, closestTransitDepartureTemp!![0].longitude!!),
                        13f
                    )

                    corridorSelectedPosition = corridorNameTransitDeparture
                    Log.d("DEBUG", "POSITION $corridorNameTransitDeparture")
                }
                layoutStopDestination.setOnClickListener {

                    layoutStopDeparture.setBackgroundColor(Color.TRANSPARENT)
                    layoutStopTransit.setBackgroundColor(Color.TRANSPARENT)
                    layoutStopTransitDeparture.setBackgroundColor(Color.TRANSPARENT)
                    layoutStopDestination.setBackgroundResource(R.drawable.item_background_selected)

                    // The destination row uses the index found at the start of this method, which
                    // is the destination's corridor.
                    corridorSelectedPosition = indexFilteredRoute

                    this@MapRouteActivity.route =
                        response.data!![corridorSelectedPosition].route
                    this@MapRouteActivity.routePoints =
                        response.data!![corridorSelectedPosition].routePoints
                    this@MapRouteActivity.routeStops =
                        response.data!![corridorSelectedPosition].routeStops

                    moveCameraMap(map, LatLng(stopDestLat, stopDestLong), 13f)
                    corridorSelectedPosition = indexFilteredRoute
                    Log.d("DEBUG", "POSITION $indexFilteredRoute")
                }


            }
        }
    }

    /**
     * Appends each list as it arrives. With several ids requested, the lists pile up in arrival
     * order, and nothing in the shown code clears them.
     */
    override fun onStopsLoaded(response: List<StopsGobisItem>) {
        listGobisStops.addAll(response)
    }

    override fun onStartProgress() {
        // Shows the loading card while a request is running; onStopProgress hides it again.
        binding.cardViewLoading.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoading.gone()
    }

    /**
     * Issues one request per id, in order; the responses come back through onStopsLoaded.
     */
    private fun fetchGobisStops(listIdStops: Array<String>) {
        listIdStops.forEach {
            id = it
            gobisViewModel.getStopsGobis(id)
        }
    }

    /**
     * Failures produce no message or state change.
     */
    override fun onFailure(message: String) {

    }

    /**
     * Location fixes are not used here; the map works from Caches.latLng instead.
     */
    override fun currentLocation(location: Location) {

    }

    override fun locationCancelled() {

    }

    override fun locationOn() {

    }


}
