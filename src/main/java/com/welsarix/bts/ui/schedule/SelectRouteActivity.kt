/*
 * onCreate wires four view models to this activity as their listener and asks for the map; only
 * onMapReady requests the city's routes, so the map exists before any drawing. onRouteLoaded fills
 * the route list and draws every corridor; picking one either loads checkpoints, which start the
 * DTR polling loop, or loads stops and the tracked-bus loop. Each loop continues only from its own
 * response handler while route or gobisRoute is set, and stopPolling ends both. busMarkers is
 * shared by both loops and emptied whenever the map is cleared, so it never refers to markers a
 * map.clear removed.
 */
package com.welsarix.bts.ui.schedule

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.adapter.ScheduleAdapter
import com.welsarix.bts.adapter.SelectRouteAdapter
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.getGobisRoute
import com.welsarix.bts.data.local.model.GobisRoute
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.checkpoint.CheckPointListener
import com.welsarix.bts.data.remote.checkpoint.CheckPointResponse
import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModel
import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModelFactory
import com.welsarix.bts.data.remote.checkpoint.CheckpointRequest
import com.welsarix.bts.data.remote.checkpoint.DataItemCheckPoint
import com.welsarix.bts.data.remote.gobis.GobisBusItem
import com.welsarix.bts.data.remote.gobis.GobisBusListener
import com.welsarix.bts.data.remote.gobis.GobisStopsListener
import com.welsarix.bts.data.remote.gobis.GobisViewModel
import com.welsarix.bts.data.remote.gobis.GobisViewModelFactory
import com.welsarix.bts.data.remote.gobis.StopsGobisItem
import com.welsarix.bts.data.remote.settings.DataItem
import com.welsarix.bts.data.remote.settings.DtrAllResponse
import com.welsarix.bts.data.remote.settings.DtrListener
import com.welsarix.bts.data.remote.settings.DtrResponse
import com.welsarix.bts.data.remote.settings.DtrViewModel
import com.welsarix.bts.data.remote.settings.DtrViewModelFactory
import com.welsarix.bts.data.remote.settings.Route
import com.welsarix.bts.data.remote.settings.RouteListener
import com.welsarix.bts.data.remote.settings.RoutePointsItem
import com.welsarix.bts.data.remote.settings.RouteResponse
import com.welsarix.bts.data.remote.settings.SettingViewModel
import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.findplace.SearchPlaceActivity
import com.welsarix.bts.ui.window.VehicleInfoWindow
import com.welsarix.bts.utils.AnchorSheetBehaviour
import com.welsarix.bts.utils.LatLngInterpolator
import com.welsarix.bts.utils.MarkerAnimationHelper
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.map.bitmapDescriptorFromVector
import com.welsarix.bts.utils.map.format
import com.welsarix.bts.utils.map.moveCameraMap
import com.welsarix.bts.utils.map.setMarker
import com.welsarix.bts.utils.visible
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.startActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Schedule: every corridor of the selected city (and the Gobis routes in Surabaya) on the map and
 * in a list. A corridor tap shows its checkpoint schedule and live buses (DTR every 5 s) with an
 * inbound/outbound switch; a Gobis tap shows its stops and tracked buses.
 */
class SelectRouteActivity : BaseActivity(), OnMapReadyCallback, KodeinAware, RouteListener,
    CheckPointListener, DtrListener, GobisStopsListener, GobisBusListener {

    override val kodein by kodein()
    private val settingViewModelFactory by instance<SettingViewModelFactory>()
    private val checkPointViewModelFactory by instance<CheckPointViewModelFactory>()
    private val dtrViewModelFactory by instance<DtrViewModelFactory>()
    private val gobisViewModelFactory by instance<GobisViewModelFactory>()
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var checkPointViewModel: CheckPointViewModel
    private lateinit var dtrViewModel: DtrViewModel
    private lateinit var gobisViewModel: GobisViewModel
    val binding by lazy(LazyThreadSafetyMode.NONE) { SelectRouteBindingFactory(this)() }
    lateinit var map: GoogleMap
    /**
     * Read once on first use; -1 and "" are the defaults when no city was saved, and cityName is
     * compared with "SURABAYA" and sent with every DTR request.
     */
    private val cityId by lazy { getPrefs().getInt("selected_city_id", -1) }
    private val cityName by lazy { getPrefs().getString("selected_city_name", "")!! }
    /**
     * Corridors of the city after sorting; kept so Back and draw can show them all again.
     */
    private var routes: List<DataItem> = emptyList()
    /**
     * At most one of route and gobisRoute is set; the DTR and tracked-bus handlers stop
     * re-requesting when theirs is null.
     */
    private var route: Route? = null
    private var gobisRoute: GobisRoute? = null
    /**
     * Either "inbound" or "outbound"; sent with each checkpoint request and picks the order in
     * routeTitle.
     */
    private var bound = "inbound"
    /**
     * False for the first response of a polling cycle and true after it; passed to the next
     * request of the same loop and reset by stopPolling.
     */
    private var hasRequest = false
    /**
     * Comma-joined registration numbers of the current schedule, sent on every DTR poll.
     */
    private var vehicleRegNo = ""
    // Bus markers by registration number (Gobis: bus code)
    private val busMarkers = HashMap<String, Marker>()
    /**
     * A tap on a row zooms to its bus; for a corridor row the detail card opens only if that bus
     * already has a marker.
     */
    private val scheduleAdapter = ScheduleAdapter { _, isGobis, _, checkPoint, gobisBus ->
        if (isGobis) showBus(gobisBus?.kodeBus) else if (showBus(checkPoint?.vehicleRegNo)) showCard(checkPoint!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fadeAnimationTransition()
        settingViewModel = ViewModelProvider(this, settingViewModelFactory).get(SettingViewModel::class.java)
        settingViewModel.routeListener = this
        checkPointViewModel = ViewModelProvider(this, checkPointViewModelFactory).get(CheckPointViewModel::class.java)
        checkPointViewModel.checkpointListener = this
        dtrViewModel = ViewModelProvider(this, dtrViewModelFactory).get(DtrViewModel::class.java)
        dtrViewModel.dtrListener = this
        gobisViewModel = ViewModelProvider(this, gobisViewModelFactory).get(GobisViewModel::class.java)
        gobisViewModel.gobisStopsListener = this
        gobisViewModel.gobisBusListener = this
        binding.imageViewBack.setOnClickListener { onBackPressed() }
        binding.editTextSearchPlace.setOnClickListener {
            startActivity<SearchPlaceActivity>(SearchPlaceActivity.CITY_ID to cityId)
        }
        binding.bottomSheetSelectBus.recyclerViewSchedule.adapter = scheduleAdapter
        // Switching direction refreshes the title and reloads checkpoints, which also stops the
        // running poll and drops its markers.
        binding.bottomSheetSelectBus.imageViewSwitch.setOnClickListener {
            bound = if (bound == "inbound") "outbound" else "inbound"
            binding.bottomSheetSelectBus.textViewRouteName.text = routeTitle(route?.routeName)
            requestCheckPoint()
        }
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Starts over the saved city at zoom 13.5 before any route is drawn.
        map.moveCameraMap(Caches.getSelectedLatLngCity(), 13.5f)
        listOf(binding.bottomSheetSelectRoute.root, binding.bottomSheetSelectBus.root).forEach {
            AnchorSheetBehaviour.from(it).apply {
                state = 3
                anchorOffset = 0.5f
            }
        }
        // Routes are requested only now, because onRouteLoaded draws on map, which is set just
        // above.
        settingViewModel.getRoutes(cityId)
    }

    override fun onRouteLoaded(response: RouteResponse) {
        // A null data list counts as empty.
        routes = response.data.orEmpty().sortedWith(RouteCodeComparator(Regex("\\d+")))
        // The second route kind is added only when the saved city name is exactly "SURABAYA", in
        // upper case.
        val gobisRoutes = if (cityName == "SURABAYA") getGobisRoute() else emptyList()
        // The not-available text is shown only when both lists are empty.
        if (routes.isEmpty() && gobisRoutes.isEmpty()) binding.bottomSheetSelectRoute.textViewRouteNotAvailable.visible()
        // The list holds corridors followed by the other kind; a corridor item with a null route
        // is ignored, and an item of the other kind must carry its GobisRoute.
        binding.bottomSheetSelectRoute.recyclerViewSelectRoute.adapter =
            SelectRouteAdapter { isGobis, selectedRoute, selectedRouteGobis, _ ->
                if (isGobis) selectGobis(selectedRouteGobis!!) else selectedRoute?.let { selectRoute(it) }
            }.apply { setData(routes + gobisRoutes) }
        // The map shows corridors only, even when the list also holds the other kind.
        draw(routes)
    }

    /**
     * Clears the map and draws the lines and stops of items. Maps calls need the main thread, so
     * the drawing task runs here rather than in doAsync.
     */
    private fun draw(items: List<DataItem>) {
        // map.clear removes every marker too, so busMarkers is emptied with it to keep moveBus
        // from animating removed markers.
        map.clear()
        busMarkers.clear()
        if (items.isNotEmpty()) RouteDrawingTask(items, this)(AnkoAsyncContext(WeakReference(this)))
    }

    /**
     * colorCode must be a string Color.parseColor accepts, and every point needs both coordinates;
     * otherwise this throws.
     */
    fun drawRouteLine(points: List<RoutePointsItem>, colorCode: String) {
        map.addPolyline(
            PolylineOptions().color(Color.parseColor(colorCode)).width(5f)
                .addAll(points.map { LatLng(it.latitude!!, it.longitude!!) })
        )
    }

    fun setListStops(items: List<DataItem>, icon: Int) {
        // One marker per stop of each item, all with the same icon; items without stops add
        // nothing.
        items.forEach { item -> item.routeStops?.forEach { map.setMarker(this, it, icon) } }
    }

    private fun selectRoute(selected: Route) {
        // Direction restarts at inbound for each newly picked corridor, and the map is redrawn
        // with that corridor alone.
        route = selected
        gobisRoute = null
        bound = "inbound"
        showBusSheet(selected.routeCode, selected.colorCode!!, selected.routeName)
        binding.bottomSheetSelectBus.imageViewSwitch.visible()
        draw(routes.filter { it.route?.id == selected.id })
        requestCheckPoint()
    }

    private fun selectGobis(selected: GobisRoute) {
        // The direction switch is hidden because this kind's requests do not use bound; draw with
        // an empty list just clears the map before the stops arrive.
        route = null
        gobisRoute = selected
        bound = "inbound"
        showBusSheet(selected.routeCode, selected.routeColor!!, selected.routeName)
        binding.bottomSheetSelectBus.imageViewSwitch.gone()
        draw(emptyList())
        gobisViewModel.getStopsGobis(selected.id.toString())
        gobisViewModel.getBusTrackList(selected.id.toString(), false, false)
    }

    private fun showBusSheet(code: String?, colorCode: String, name: String?) {
        // Stops the old loop first so the previous route's buses are removed before the sheet is
        // reset.
        stopPolling()
        binding.bottomSheetSelectRoute.root.gone()
        with(binding.bottomSheetSelectBus) {
            root.visible()
            cardViewBusSelected.gone()
            recyclerViewSchedule.visible()
            textViewBusNotOperation.gone()
            scheduleAdapter.setData(emptyList())
            textViewRouteCode.text = code
            textViewRouteCode.setTextColor(Color.parseColor(colorCode))
            textViewRouteName.text = routeTitle(name)
            textViewRouteName.isSelected = true
        }
    }

    /**
     * "A-B-C" shows as "A - B" inbound and "B - A" outbound.
     */
    private fun routeTitle(name: String?): String? {
        // A name with no "-" gives one part and is returned unchanged, as is null; only the first
        // two parts are used.
        val parts = name?.split("-")?.map { it.trim() }
        if (parts == null || parts.size < 2) return name
        return if (bound == "inbound") "${parts[0]} - ${parts[1]}" else "${parts[1]} - ${parts[0]}"
    }

    private fun requestCheckPoint() {
        stopPolling()
        binding.bottomSheetSelectBus.cardViewBusSelected.gone()
        binding.bottomSheetSelectBus.recyclerViewSchedule.visible()
        // route and its id must be set; only corridor selection and the switch, hidden for the
        // other kind, lead here.
        checkPointViewModel.getCheckPoint(CheckpointRequest(id = route!!.id!!.toInt(), bound = bound).toString())
    }

    private fun stopPolling() {
        // Stops both loops whichever is running, then removes bus markers from the map, not just
        // from the table.
        dtrViewModel.stop()
        gobisViewModel.stop()
        hasRequest = false
        busMarkers.values.forEach { it.remove() }
        busMarkers.clear()
    }

    private fun showSchedule(rows: List<Any>) {
        // An empty list shows the no-operation text; any other hides it.
        if (rows.isEmpty()) binding.bottomSheetSelectBus.textViewBusNotOperation.visible()
        else binding.bottomSheetSelectBus.textViewBusNotOperation.gone()
        scheduleAdapter.setData(rows)
    }

    override fun onCheckPointLoaded(response: CheckPointResponse) {
        val rows = response.data.orEmpty()
        showSchedule(rows)
        // With no rows no poll starts, so no bus markers appear for this route.
        if (rows.isEmpty()) {
            showSnackBar(binding.root, "warning", "Tidak ada bus yang beroperasi di rute ini !") {}
            return
        }
        // For example, rows for buses "B1" and "B2" give "B1,B2", one request for all of them.
        vehicleRegNo = rows.joinToString(",") { it.vehicleRegNo.toString() }
        dtrViewModel.getDtrAllInterval(false, false, vehicleRegNo, cityName)
    }

    /**
     * Each response keeps the 5 s polling going, as in SearchBusActivity.
     */
    override fun onDtrAllLoaded(response: DtrAllResponse) {
        // Once the corridor is deselected this returns without re-requesting, which ends the loop.
        if (route == null) return
        dtrViewModel.getDtrAllInterval(true, hasRequest, vehicleRegNo, cityName)
        // Set after the request, so the request just sent still carried the previous value.
        hasRequest = true
        onStopProgress()
        response.data.orEmpty().forEach {
            // Numbers containing "-" get the green marker, others the bus-stop icon; number,
            // latitude and longitude must be present.
            moveBus(it.vehicleRegNo!!, LatLng(it.latitude!!, it.longitude!!),
                if (it.vehicleRegNo.contains("-")) R.drawable.ic_marker_green_small else R.drawable.ic_icon_bus_stop)
        }
    }

    override fun onDtrLoaded(response: DtrResponse) {
        /*NOOP*/
    }

    /**
     * Stop markers are not put in busMarkers, so stopPolling leaves them; only map.clear removes
     * them.
     */
    override fun onStopsLoaded(response: List<StopsGobisItem>) {
        response.forEach {
            map.addMarker(
                MarkerOptions().position(LatLng(it.lat!!.toDouble(), it.lon!!.toDouble())).title(it.nama)
                    .icon(bitmapDescriptorFromVector(this, R.drawable.ic_marker_gobis))
            )
        }
        // The camera jumps to the first stop; an empty list leaves it where it was.
        response.firstOrNull()?.let { map.moveCameraMap(LatLng(it.lat!!.toDouble(), it.lon!!.toDouble()), 13.5f) }
    }

    override fun onBusLoaded(response: List<GobisBusItem>) {
        // No route of this kind selected means the loop ends here without another request.
        val id = gobisRoute?.id ?: return
        gobisViewModel.getBusTrackList(id.toString(), true, hasRequest)
        hasRequest = true
        onStopProgress()
        // Tracked buses are both the schedule rows and the markers, keyed by kodeBus.
        showSchedule(response)
        response.forEach {
            moveBus(it.kodeBus!!, LatLng(it.lat!!.toDouble(), it.lon!!.toDouble()), R.drawable.ic_icon_bus_stop)
        }
    }

    private fun moveBus(key: String, position: LatLng, icon: Int) {
        // An existing marker glides to the new spot; a first sighting adds a flat marker centred
        // on the position, so later polls animate it.
        val marker = busMarkers[key]
        if (marker != null) {
            MarkerAnimationHelper.animateMarkerToGB(marker, position, LatLngInterpolator.Spherical())
        } else {
            busMarkers[key] = map.addMarker(
                MarkerOptions().position(position).title(key).flat(true).icon(bitmapDescriptorFromVector(this, icon))
            ).also { it.setAnchor(0.5f, 0.5f) }
        }
    }

    /**
     * Opens the info window of the bus and zooms to it; false while its marker is not there yet.
     */
    private fun showBus(key: String?): Boolean {
        // A null key finds nothing and shows the waiting toast, as does a bus not yet placed by a
        // poll.
        val marker = busMarkers[key]
        if (marker == null) {
            Toast.makeText(this, "mendapatkan informasi lokasi bus...", Toast.LENGTH_SHORT).show()
            return false
        }
        // The info window adapter is replaced on every call, so it describes the bus passed in
        // last.
        map.setInfoWindowAdapter(VehicleInfoWindow(this, key!!))
        marker.showInfoWindow()
        map.moveCameraMap(marker.position, 17f)
        return true
    }

    private fun showCard(data: DataItemCheckPoint) = with(binding.bottomSheetSelectBus) {
        recyclerViewSchedule.gone()
        cardViewBusSelected.visible()
        itemTextViewVehicleRegNo.text = data.vehicleRegNo
        // A registration number with "-" gets the first background colour and shows the disability
        // icon; others get the second colour with the icon hidden.
        layoutBackground.setBackgroundColor(Color.parseColor(if (data.vehicleRegNo!!.contains("-")) "#FDFFBF" else "#EBFBFF"))
        if (data.vehicleRegNo.contains("-")) itemImageViewDisability.visible() else itemImageViewDisability.gone()
        val me = Caches.getLatLng()
        val distance = FloatArray(1)
        // distanceBetween writes metres into distance[0], from the cached location to the bus's
        // current stop.
        Location.distanceBetween(me.latitude, me.longitude, data.stopLatitude!!, data.stopLongitude!!, distance)
        itemTextViewDistance.text = when {
            // A cached location of exactly 0,0 is taken as unknown and shows "---"; above 1000 m
            // shows kilometres, e.g. 2450 m passes 2.45 to format(1), otherwise rounded metres,
            // e.g. 640 m, and exactly 1000 gives "1000 m".
            me.latitude == 0.0 && me.longitude == 0.0 -> "---"
            distance[0] > 1000 -> "${(distance[0] / 1000).format(1)} KM"
            else -> "${distance[0].roundToInt()} m"
        }
        itemTextViewRouteEstimateBusDeparting.text = "Berangkat:\n---"
        // Only a parsable nextStopArrivedEta gives a time; null or unparsable text shows "---".
        val eta = data.nextStopArrivedEta?.let { parseTime(it, DepartureTimeUpdater1(data, this@SelectRouteActivity)) }
        itemTextViewRouteEstimateBusArrival.text = if (eta.isNullOrEmpty()) "---" else eta
        itemTextViewStopDepart.text = "Dari :\n${data.stopName?.lowercase(Locale.getDefault())}"
        itemTextViewStopDest.text = "Menuju :\n${data.nextStopName?.lowercase(Locale.getDefault())}"
    }

    /**
     * Returns the time as HH:mm ("" when it cannot be parsed) and passes the date to listener.
     */
    private fun parseTime(date: String, listener: (Date) -> Unit): String = try {
        // A "T" between date and time is replaced by a space, so both that form and the space form
        // parse; any failure, including a null parse, returns "" and skips the listener.
        val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date.replace("T", " "))!!
        listener(parsed)
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(parsed)
    } catch (e: Exception) {
        ""
    }

    override fun onStartProgress() {
        binding.cardViewLoadBusInformation.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoadBusInformation.gone()
    }

    override fun onFailure(message: String) {
        // Hides the loading card first so a failed request does not leave it on screen.
        onStopProgress()
        showSnackBar(binding.root, "failed", message) {}
    }

    /**
     * Back goes from the bus card to the schedule, from the schedule to the route list, then out.
     */
    override fun onBackPressed() {
        with(binding.bottomSheetSelectBus) {
            when {
                cardViewBusSelected.visibility == View.VISIBLE -> {
                    cardViewBusSelected.gone()
                    recyclerViewSchedule.visible()
                }
                root.visibility == View.VISIBLE -> {
                    // Leaving the schedule stops polling, clears both selections and redraws every
                    // corridor.
                    stopPolling()
                    route = null
                    gobisRoute = null
                    root.gone()
                    binding.bottomSheetSelectRoute.root.visible()
                    draw(routes)
                }
                else -> {
                    super.onBackPressed()
                    fadeAnimationTransition()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both polling loops so no request follows the activity's end.
        dtrViewModel.stop()
        gobisViewModel.stop()
    }
}
