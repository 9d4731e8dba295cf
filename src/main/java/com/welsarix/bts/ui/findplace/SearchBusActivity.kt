/*
 * Shows one bus route on a Google map, lists its scheduled buses in a bottom sheet, and keeps each
 * bus marker moving using repeated position responses. The route, the chosen route index, the city
 * and the passenger's stop data arrive as intent extras. The route list is then fetched by city,
 * and checkpoints are fetched for the route id and the current direction. Each checkpoint load
 * joins the vehicle numbers into a comma list and starts position polling on the DTR view model.
 * Every position response asks for the next one and is pushed through a relay to the marker
 * animator, whose subscription is opened in onResume and closed in onStop, on failure and on
 * leaving.
 */
package com.welsarix.bts.ui.findplace

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import com.core.lib.utils.map.MapUtils
import com.welsarix.bts.R
import com.welsarix.bts.adapter.ScheduleAdapter
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.prefs
import com.welsarix.bts.data.remote.checkpoint.CheckPointListener
import com.welsarix.bts.data.remote.checkpoint.CheckPointResponse
import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModel
import com.welsarix.bts.data.remote.checkpoint.CheckPointViewModelFactory
import com.welsarix.bts.data.remote.checkpoint.CheckpointRequest
import com.welsarix.bts.data.remote.checkpoint.DataItemCheckPoint
import com.welsarix.bts.data.remote.settings.DataItemDtr
import com.welsarix.bts.data.remote.settings.DtrAllResponse
import com.welsarix.bts.data.remote.settings.DtrListener
import com.welsarix.bts.data.remote.settings.DtrResponse
import com.welsarix.bts.data.remote.settings.DtrViewModel
import com.welsarix.bts.data.remote.settings.DtrViewModelFactory
import com.welsarix.bts.data.remote.settings.Route
import com.welsarix.bts.data.remote.settings.RouteListener
import com.welsarix.bts.data.remote.settings.RoutePointsItem
import com.welsarix.bts.data.remote.settings.RouteResponse
import com.welsarix.bts.data.remote.settings.RouteStopsItem
import com.welsarix.bts.data.remote.settings.SettingViewModel
import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import com.welsarix.bts.databinding.ActivitySearchBusBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.orderticket.OrderTicketBusActivity
import com.welsarix.bts.ui.window.VehicleInfoWindow
import com.welsarix.bts.utils.AnchorSheetBehaviour
import com.welsarix.bts.utils.LatLngInterpolator
import com.welsarix.bts.utils.MarkerAnimationHelper
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.invisible
import com.welsarix.bts.utils.map.format
import com.welsarix.bts.utils.map.moveCameraMap
import com.welsarix.bts.utils.visible
import com.example.easywaylocation.EasyWayLocation
import com.example.easywaylocation.Listener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.jetbrains.anko.startActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Acts as its own listener for the route, checkpoint, DTR and location callbacks, so every result
 * comes back to the methods below and updates this activity's fields and views.
 */
class SearchBusActivity : BaseActivity(), OnMapReadyCallback, KodeinAware, CheckPointListener, DtrListener,
    Listener, RouteListener {

    /**
     * The three view-model factories below are resolved from this container through Kodein's
     * instance delegates.
     */
    override val kodein by kodein()
    /**
     * Created in initViews, which onCreate calls. onStart and onStop both use it, so they rely on
     * onCreate having run first.
     */
    private lateinit var easyWayLocation: EasyWayLocation
    private val dtrViewModelFactory by instance<DtrViewModelFactory>()
    private val settingViewModelFactory by instance<SettingViewModelFactory>()
    private val checkPointViewModelFactory by instance<CheckPointViewModelFactory>()
    /**
     * Becomes true on the first positions response and false again on a direction switch. While it
     * is false, tapping a schedule row only shows a toast, because bus markers may not exist yet.
     */
    private var busLoaded = false
    /**
     * Records which direction the switch last chose. False means the title reads start - end and
     * bound is inbound; true means end - start and outbound.
     */
    private var hasSwitch = false
    /**
     * Sent as the second flag of getDtrAllInterval from onDtrAllLoaded. It is false on the first
     * positions response after start or after a switch, then set to true.
     */
    private var hasRequest = false
    /**
     * Lets onRouteLoaded know whether the lateinit map may be touched yet; only onMapReady assigns
     * map and sets this flag.
     */
    private var mapReady = false
    /**
     * Direction value put into every CheckpointRequest. The switch button flips it between inbound
     * and outbound.
     */
    private var bound = "inbound"
    /**
     * Parcelable extras read from the intent on first access; each is null when its extra is
     * absent.
     */
    private val routePoints : ArrayList<RoutePointsItem>? by lazy {intent.getParcelableArrayListExtra(ROUTE_POINTS)}
    private val routeStops : ArrayList<RouteStopsItem>? by lazy { intent.getParcelableArrayListExtra(ROUTE_STOPS) }
    /**
     * Points of the selected route taken from the getRoutes response. It is empty until
     * onRouteLoaded fills it, and it is redrawn after each map clear on a direction switch.
     */
    private var routePointsSelected: ArrayList<RoutePointsItem> = ArrayList()
    private val route : Route? by lazy { intent.getParcelableExtra(ROUTE) }
    /**
     * Index of the chosen route in the route list response, or -1 when the extra is absent.
     * onRouteLoaded indexes response.data with it, and it is passed on to the ticket screen.
     */
    private val routeSelectedPosition : Int by lazy { intent.getIntExtra(ROUTE_SELECTED_POSITION,-1) }
   /**
    * City whose routes are requested in initViews; it is also forwarded to the ticket screen.
    */
   private val cityId : Int by lazy { intent.getIntExtra(CITY_ID,-1) }
    private lateinit var map: GoogleMap
    private lateinit var dtrViewModel: DtrViewModel
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var checkPointViewModel: CheckPointViewModel
    /**
     * Holds the most recently created bus marker. The list below holds all current bus markers,
     * and a tapped schedule row's position is used directly as an index into that list.
     */
    private var movingCabMarker: Marker? = null
    private var movingCabMarkerList: ArrayList<Marker> = ArrayList()
    /**
     * The single live subscription to latLngPublishRelay. getInformationDtr replaces it, and
     * onStop, onFailure, the switch button and dispose close it.
     */
    private var disposable: Disposable? = null
    /**
     * Carries each positions list from onDtrAllLoaded to animateMarker. A PublishRelay delivers
     * only to current subscribers, so a list accepted while the subscription is disposed is
     * dropped.
     */
    private val latLngPublishRelay = PublishRelay.create<List<DataItemDtr>>()
    /**
     * Vehicle numbers of the current checkpoints, each followed by a comma. It is cleared on every
     * checkpoint load, and the trailing comma is removed with dropLast(1) before each request.
     */
    private var vehicleRegNoRequest = StringBuilder()
    private var busSelectedPosition: Int = -1
    private lateinit var scheduleAdapter: ScheduleAdapter
    /**
     * Created in initBottomSheet, which only runs from onMapReady.
     */
    private lateinit var resizeBottomSheet: AnchorSheetBehaviour<LinearLayout>
    /**
     * Built on first access without locking, which suits a binding only touched on the main
     * thread. setContentView in onCreate forces its creation.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySearchBusBinding.inflate(layoutInflater) }
    //stop param
    private val stopId : Int by lazy { intent.getIntExtra(STOP_ID,-1) }
    private val stopName : String? by lazy { intent.getStringExtra(STOP_NAME) }
    private val stopAddress : String? by lazy { intent.getStringExtra(STOP_ADDRESS) }
    private val stopPicUrl : String? by lazy { intent.getStringExtra(STOP_PIC_URL) }
    private val stopLat  by lazy { intent.getDoubleExtra(STOP_LAT,0.0) }
    private val stopLong  by lazy { intent.getDoubleExtra(STOP_LONG,0.0) }
    private val stopEtd : String? by lazy { intent.getStringExtra(STOP_ETD) }
    private val stopDestId : Int by lazy { intent.getIntExtra(STOP_DEST_ID,-1) }
    private val stopDestName : String? by lazy { intent.getStringExtra(STOP_DEST_NAME) }
    private val stopDestAddress : String? by lazy { intent.getStringExtra(STOP_DEST_ADDRESS) }
    private val stopDestPicUrl : String? by lazy { intent.getStringExtra(STOP_DEST_PIC_URL) }
    private val stopDestLat  by lazy { intent.getDoubleExtra(STOP_DEST_LAT,0.0) }
    private val stopDestLong  by lazy { intent.getDoubleExtra(STOP_DEST_LONG,0.0) }
    private val stopEta : String? by lazy { intent.getStringExtra(STOP_ETA) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fadeAnimationTransition()
        // initViews reads binding views and route extras, so it runs after the content view is
        // set.
        initViews()
    }

    private fun initViews() {
        // Asks for a location every 5000 ms at balanced power. Each fix is cached by
        // currentLocation and used later for the distance to a stop. Updates do not begin until
        // onStart.
        val locationRequest = LocationRequest()
        locationRequest.interval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        easyWayLocation = EasyWayLocation(this, locationRequest, true, this)
        // getMapAsync returns at once, so onMapReady may arrive before or after the route and
        // checkpoint responses requested below.
        initMap()
        checkPointViewModel = ViewModelProvider(this, checkPointViewModelFactory).get(CheckPointViewModel::class.java)
        dtrViewModel = ViewModelProvider(this, dtrViewModelFactory).get(DtrViewModel::class.java)
        settingViewModel = ViewModelProvider(this, settingViewModelFactory).get(SettingViewModel::class.java)
        // Each listener is set before its first request, so the response always has a receiver.
        settingViewModel.routeListener = this
        settingViewModel.getRoutes(cityId)
        checkPointViewModel.checkpointListener = this
        dtrViewModel.dtrListener = this
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }
            // The first checkpoint request always uses the inbound direction and is sent as the
            // request's string form. route and its id must be present or the !! calls throw.
            val request = CheckpointRequest(id = route!!.id!!.toInt(), bound = bound).toString()
            checkPointViewModel.getCheckPoint(request)
            binding.bottomSheet.textViewRouteCode.text = route!!.routeCode.toString()
            // colorCode must be a string that Color.parseColor accepts; otherwise it throws
            // IllegalArgumentException.
            binding.bottomSheet.textViewRouteCode.setTextColor(Color.parseColor(route!!.colorCode!!))
            val routeName = route?.routeName!!
            // Only a name containing a hyphen gets the switch button. For example, "A-B" gives
            // start "A" and end "B", shown as "A - B", and the switch changes it to "B - A".
            // Anything after a second hyphen is ignored.
            if (routeName.contains("-")) {
                val apos = routeName.split("-")
                val start = apos[0]
                val end = apos[1]
                val title = "$start - $end"
                binding.bottomSheet.textViewRouteName.text = title
                binding.bottomSheet.textViewRouteName.isSelected = true

                // A switch tears down the current direction before asking for the other one: it
                // disposes the relay subscription, stops polling, clears the map and markers,
                // redraws the line, and only then sends a new checkpoint request.
                binding.bottomSheet.imageViewSwitch.setOnClickListener {
                    binding.bottomSheet.cardViewBusSelected.gone()
                    if (!disposable!!.isDisposed) disposable!!.dispose()
                        // Polling stops and hasRequest is reset, so the first positions response
                        // after the new checkpoints sends false again.
                        dtrViewModel.stop()
                        hasRequest = false
                        // map.clear also removes the route polyline, which is why drawRouteLine
                        // runs again below. Emptying the marker list makes onDtrAllLoaded create
                        // fresh markers for the other direction's buses.
                        map.clear()
                        if (movingCabMarkerList.size > 0) {
                            for (m in movingCabMarkerList) {
                                m.remove()
                            }
                        }
                        movingCabMarkerList.clear()
                        drawRouteLine(routePointsSelected, route?.colorCode!!)
                        // Until new positions arrive, tapping a row shows the toast instead of
                        // indexing a marker list that is now empty.
                        busLoaded = false
                        if (!hasSwitch) {
                            val title2 = "$end - $start"
                            binding.bottomSheet.textViewRouteName.text = title2
                            hasSwitch = true
                            bound = "outbound"
                            val req = CheckpointRequest(id = route!!.id!!.toInt(), bound = bound).toString()
                            checkPointViewModel.getCheckPoint(req)
                        } else {
                            val title2 = "$start - $end"
                            binding.bottomSheet.textViewRouteName.text = title2
                            hasSwitch = false
                            bound = "inbound"
                            val req = CheckpointRequest(id = route!!.id!!.toInt(), bound = bound).toString()
                            checkPointViewModel.getCheckPoint(req)
                        }
                    }



            } else {
                // A name without a hyphen is shown as it is, and no switch listener is installed.
                binding.bottomSheet.textViewRouteName.isSelected = true
                binding.bottomSheet.textViewRouteName.text = route?.routeName.toString()
            }

    }

    private fun getInformationDtr() {
        // Any earlier subscription is disposed first, so only one subscriber feeds animateMarker.
        disposable?.dispose()
        // buffer(2) waits for two consecutive lists and emits them as a pair, and only the first
        // of each pair reaches animateMarker. Markers therefore move on every second positions
        // response, using the older list of the two.
        disposable = latLngPublishRelay.buffer(2).subscribe { response ->
            animateMarker(response[0])
        }
    }

    override fun onResume() {
        super.onResume()
        // The subscription is closed in onStop, so it is reopened here whenever the screen returns
        // to the foreground.
        getInformationDtr()
    }

    private fun initMap() {
        // The map arrives later through onMapReady. The rest of this method moves one of the map
        // fragment's own child views, found by numeric id, to the bottom of its parent with 30 px
        // right and bottom margins.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        currentFragment.getMapAsync(this@SearchBusActivity)
        val mapView = currentFragment.view
        val mapParent = (mapView?.findViewById<View>("1".toInt()))?.parent as View
        val locationButton = mapParent.findViewById<View>("2".toInt())
        // The casts throw if the fragment's view tree does not contain these views with these
        // layout params.
        val rlp = locationButton.layoutParams as (RelativeLayout.LayoutParams)
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        rlp.setMargins(0, 0, 30, 30)
    }

    override fun onStart() {
        super.onStart()
        // Started here and ended in onStop, so location updates only run while the screen is
        // visible.
        easyWayLocation.startLocation()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mapReady = true
        map = googleMap
        // Enabling the my-location layer throws SecurityException unless location permission has
        // already been granted.
        map.isMyLocationEnabled = true
        // The bottom sheet is set up only after map is assigned, so its slide callback, which pads
        // the map, never runs before map exists.
        initBottomSheet()
        // The route line is drawn here and in onRouteLoaded. If the routes arrived first, this
        // call draws the loaded points. If the map is ready first, this call draws
        // routePointsSelected while it is still empty, and onRouteLoaded later draws the real
        // line.
        if (!routeStops.isNullOrEmpty()){
            val sourceLatLng = LatLng(routeStops!![0].latitude!!, routeStops!![0].longitude!!)
            googleMap.moveCameraMap(sourceLatLng, 15f)
            if (!routeStops.isNullOrEmpty()) drawRouteLine(routePointsSelected, route?.colorCode!!)
        } else {
            // Without route stops, the camera centres on the cached city location instead.
            googleMap.moveCameraMap(Caches.getSelectedLatLngCity(), 15f)
        }
    }

    private fun initBottomSheet() {
        resizeBottomSheet = AnchorSheetBehaviour.from(binding.bottomSheet.root)
        // The sheet starts in state 3 with an anchor offset of 0.5f.
        resizeBottomSheet.state = 3
        resizeBottomSheet.anchorOffset = 0.5f
        resizeBottomSheet.setAnchorSheetCallback(object : AnchorSheetBehaviour.AnchorSheetCallback {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The bottom padding follows how far the sheet is open. For example, a sheet 900
                // px tall at slide offset 0.5 gives 450 px of padding, which keeps the map's
                // centre and controls above the sheet.
                val translateYPos = (bottomSheet.height * slideOffset)
                // states 1..4 all move the map padding along with the sheet
                when (resizeBottomSheet.state) {
                    1, 2, 3, 4 -> {
                        setMapPaddingBottom(translateYPos)
                    }
                }
            }

            // State changes need no action; padding is adjusted continuously in onSlide.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                /*NOOP*/
            }
        })
    }

    private fun setMapPaddingBottom(transY: Float) {
        // The padding is rounded to whole pixels, so 450.6 becomes 451.
        map.setPadding(0, 0, 0, (transY * 1f).roundToInt())
    }

    override fun onStop() {
        super.onStop()
        // Closing the subscription stops marker updates while the screen is hidden; onResume
        // subscribes again.
        if (disposable != null) {
            if (!disposable!!.isDisposed){
                disposable!!.dispose()
            }
        }
        easyWayLocation.endUpdates()
    }

    override fun onStartProgress() {
        // The view model reports request progress here; the card also becomes visible on a
        // checkpoint load and is hidden on each positions response.
        binding.cardViewLoadBusInformation.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoadBusInformation.gone()
    }

    override fun onRouteLoaded(response: RouteResponse) {
        Log.d("DEBUG","POSITION $routeSelectedPosition")
        // Picks the chosen route by index from the response. This throws if data is null or the
        // index, -1 when the extra is absent, is out of range.
        routePointsSelected = response.data!![routeSelectedPosition].routePoints!!
        val stops = response.data!![routeSelectedPosition].routeStops
        // Only when the map is already ready is the camera moved to the route's first stop and the
        // line drawn; otherwise onMapReady draws it.
        if (mapReady){
            val sourceLatLng = LatLng(stops!![0].latitude!!, stops[0].longitude!!)
            map.moveCameraMap(sourceLatLng, 15f)
            drawRouteLine(routePointsSelected, route?.colorCode!!)
        }
    }

    override fun onDtrLoaded(response: DtrResponse) {
        /*NOOP*/
    }

    /**
     * The schedule list is rebuilt first, then the vehicle numbers are joined into one request.
     * For example, buses B1 and B2 build "B1,B2,", which dropLast(1) turns into "B1,B2". Null data
     * only updates the list, while an empty list also shows a warning snackbar; neither starts
     * polling.
     */
    override fun onCheckPointLoaded(response: CheckPointResponse) {
        initRecyclerViewCheckPoint(response)
        vehicleRegNoRequest.clear()
        if (response.data != null) {
            if (response.data.isNotEmpty()) {
                for (route in response.data) {
                    vehicleRegNoRequest.append("${route.vehicleRegNo},")
                }
                val cityName = prefs.getString("selected_city_name", "")
                val temp = vehicleRegNoRequest.toString().dropLast(1)
                dtrViewModel.getDtrAllInterval(false, false, temp,cityName!!)
                // Polling has just started, so the relay subscription is reopened here in case
                // onStop or a switch closed it.
                getInformationDtr()
                binding.cardViewLoadBusInformation.visible()
            } else {
                showSnackBar(binding.root,"warning","Tidak ada bus yang beroperasi di rute ini !",{})
            }
        }
    }

    override fun locationOn() {
        // When location is switched on, updates are restarted.
        easyWayLocation.startLocation()
    }
    override fun currentLocation(location: Location) {
        // Only the latest fix is kept. The schedule card shows "---" for distance while the cached
        // point is exactly (0, 0).
        Caches.saveLatLng(LatLng(location.latitude, location.longitude))

    }
    /**
     * A cancelled location request leaves the cached point as it was.
     */
    override fun locationCancelled() {

    }


    /**
     * Each positions response first asks for the next one with the current hasRequest, then sets
     * that flag to true. After that it hides the loading card and passes the list to the relay.
     * Markers are created only while the list is empty, so later responses move the existing
     * markers through animateMarker.
     */
    override fun onDtrAllLoaded(response: DtrAllResponse) {
        busLoaded = true
        val cityName = prefs.getString("selected_city_name", "")
        dtrViewModel.getDtrAllInterval(true, hasRequest, vehicleRegNoRequest.toString().dropLast(1),cityName!!)
        hasRequest = true
        binding.cardViewLoadBusInformation.gone()
        latLngPublishRelay.accept(response.data!!)
        if (movingCabMarkerList.isEmpty()) {
            createMarkerBus(response.data!!)
        }
    }

    /**
     * Each call adds another 5 px polyline in the route colour, clickable, through the given
     * points in order. A null coordinate throws.
     */
    private fun drawRouteLine(datas: List<RoutePointsItem>, colorCode: String) {
        val routePointsLatLng = ArrayList<LatLng>()
        routePointsLatLng.clear()
        val polylineOptions = PolylineOptions()
        polylineOptions.clickable(true)
        polylineOptions.color(Color.parseColor(colorCode))
        polylineOptions.width(5f)
        for (data in datas) routePointsLatLng.add(LatLng(data.latitude!!, data.longitude!!))
        polylineOptions.addAll(routePointsLatLng)
        map.addPolyline(polylineOptions)
    }

    private fun initRecyclerViewCheckPoint(response: CheckPointResponse) {
        val scheduledBusResponse = response.data
        // A null or empty checkpoint list swaps the schedule list for the no-operation text, and
        // no adapter is built.
        if (scheduledBusResponse.isNullOrEmpty()) {
            binding.bottomSheet.textViewBusNotOperation.visible()
            binding.bottomSheet.recyclerViewSchedule.gone()
        } else {
            binding.bottomSheet.textViewBusNotOperation.gone()
            binding.bottomSheet.recyclerViewSchedule.visible()
            // A row tap is only acted on once positions have loaded. It then opens the detail card
            // for that bus, zooms the camera to its marker, and fills in plate, distance, ETA and
            // stop texts from the tapped checkpoint item.
            scheduleAdapter = ScheduleAdapter(listener = { _, _, position, dataItem, _ ->
                busSelectedPosition = position
                var markerPosition: LatLng?
                if (busLoaded) {
                    // The row position indexes movingCabMarkerList directly, so this relies on
                    // markers having been created in the same order as the schedule rows. The info
                    // window adapter is replaced on every tap with one built from that marker's
                    // title.
                    map.setInfoWindowAdapter(VehicleInfoWindow(this, movingCabMarkerList[busSelectedPosition].title!!))
                    val vehicleCab = movingCabMarkerList[busSelectedPosition]
                    markerPosition = vehicleCab.position
                    vehicleCab.showInfoWindow()
                    moveCameraToVehicle(markerPosition)
                    binding.bottomSheet.cardViewBusSelected.visible()
                    binding.bottomSheet.recyclerViewSchedule.gone()
                    // Tapping the card opens ticket ordering only when a non-empty token is
                    // stored. Otherwise it shows a login warning. The stop extras received by this
                    // screen are passed on together with the tapped bus's vehicle number.
                    binding.bottomSheet.cardViewBusSelected.setOnClickListener {
                        val token = prefs.getString("token", "")
                        if (token.isNullOrEmpty()) {
                            showSnackBar(binding.root,"warning","Anda harus login terlebih dahulu !",{})
                        } else {
                            startActivity<OrderTicketBusActivity>(ROUTE_SELECTED_POSITION to routeSelectedPosition, CITY_ID to cityId,
                                STOP_ID to stopId, STOP_NAME to stopName, STOP_ADDRESS to stopAddress, STOP_PIC_URL to stopPicUrl,
                                STOP_LAT to stopLat, STOP_LONG to stopLong, STOP_ETD to stopEtd, STOP_DEST_ID to stopDestId,
                                STOP_DEST_NAME to stopDestName, STOP_DEST_ADDRESS to stopDestAddress, STOP_DEST_PIC_URL to stopDestPicUrl,
                                STOP_DEST_LAT to stopDestLat, STOP_DEST_LONG to stopDestLong, STOP_ETA to stopEta,
                                OrderTicketBusActivity.VEHICLE_REG_NO to dataItem?.vehicleRegNo)
                        }
                    }
                    binding.bottomSheet.itemTextViewVehicleRegNo.text = dataItem?.vehicleRegNo
                    // A vehicle number containing a hyphen gets the yellow background and the
                    // disability icon. The same hyphen rule chooses the green marker icon in
                    // addCarMarkerAndGet.
                    if (dataItem!!.vehicleRegNo!!.contains("-")) {
                        binding.bottomSheet.layoutBackground.setBackgroundColor(Color.parseColor("#FDFFBF"))
                        binding.bottomSheet.itemImageViewDisability.visible()
                    } else {
                        binding.bottomSheet.layoutBackground.setBackgroundColor(Color.parseColor("#EBFBFF"))
                        binding.bottomSheet.itemImageViewDisability.gone()
                    }
                    val currentLatLng = Caches.getLatLng()
                    // A cached point of exactly (0, 0) counts as no location yet. The string given
                    // to each Location is only its provider label and does not change distanceTo.
                    if (currentLatLng.latitude.toFloat()==0.0f && currentLatLng.longitude.toFloat()==0.0f){
                        binding.bottomSheet.itemTextViewDistance.text = "---"
                    }else{
                        val destInfo1 = MapUtils.latLngToAddress(this, currentLatLng)
                        val coordinateMarkCurrent = Location(destInfo1["full_address"])
                        coordinateMarkCurrent.latitude = currentLatLng.latitude
                        coordinateMarkCurrent.longitude = currentLatLng.longitude

                        val coordinateMarkStop = Location(dataItem.stopName)
                        coordinateMarkStop.latitude = dataItem.stopLatitude!!
                        coordinateMarkStop.longitude = dataItem.stopLongitude!!

                        val distance = coordinateMarkCurrent.distanceTo(coordinateMarkStop)
                        // distanceTo returns metres as a float. Above 1000, for example 2345 m, it
                        // is divided by 1000 to give 2.345 and then passed to format(1) for the KM
                        // text. Anything up to 1000 is shown as the raw float, such as 850.0 m.
                        if (distance > 1000f) {
                            val distan = (distance / 1000).format(1)
                            binding.bottomSheet.itemTextViewDistance.text = "$distan KM"
                        } else {
                            binding.bottomSheet.itemTextViewDistance.text = "$distance m"
                        }
                    }



                    // parseTime returns the HH:mm text and also passes the parsed Date to the
                    // departure-time callback. With no ETA, the departure text gets a placeholder
                    // and the empty result below becomes "---". An unparsable ETA also yields
                    // "---".
                    val etaArr = dataItem.nextStopArrivedEta?.let {
                        parseTime(it, CheckPointDepartureTimeCallback(dataItem, this))
                    } ?: kotlin.run {
                        binding.bottomSheet.itemTextViewRouteEstimateBusDeparting.text = "Berangkat:\n---"
                        ""
                    }
                    binding.bottomSheet.itemTextViewRouteEstimateBusArrival.text =
                        if (etaArr.isNotEmpty()) etaArr else "---"






                    // isArrival must not be null. An arrived bus shows only its current stop with
                    // the timeline hidden; a moving bus shows from/to only when a next stop name
                    // exists.
                    if (dataItem.isArrival!!) {
                        binding.bottomSheet.itemTextViewStopDepart.text = "Tiba di ${dataItem.stopName?.lowercase(Locale.getDefault())}"
                        binding.bottomSheet.imageViewLinesTimeline.invisible()
                        binding.bottomSheet.itemTextViewStopDest.invisible()
                    } else {
                        if (dataItem.nextStopName.isNullOrEmpty()){
                            binding.bottomSheet.itemTextViewStopDepart.text = "Berangkat dari ${dataItem.stopName?.lowercase(Locale.getDefault())}"
                            binding.bottomSheet.imageViewLinesTimeline.invisible()
                            binding.bottomSheet.itemTextViewStopDest.invisible()
                        }else{
                            binding.bottomSheet.itemTextViewStopDepart.text = "Dari :\n${dataItem.stopName?.lowercase(Locale.getDefault())}"
                            binding.bottomSheet.itemTextViewStopDest.text = "Menuju :\n${dataItem.nextStopName?.lowercase(Locale.getDefault())}"
                            binding.bottomSheet.itemTextViewStopDest.visible()
                            binding.bottomSheet.imageViewLinesTimeline.visible()
                        }
                    }


                } else {
                    Toast.makeText(this, "mendapatkan informasi lokasi bus...", Toast.LENGTH_SHORT).show()
                }
            })

            val scheduleData = arrayListOf<DataItemCheckPoint>()
            // The rows are copied into a fresh list before being handed to the adapter.
            scheduleData.addAll(scheduledBusResponse)
            scheduleAdapter.setData(scheduleData)
            binding.bottomSheet.recyclerViewSchedule.adapter = scheduleAdapter
        }
    }

    /**
     * Both icons are decoded on every call, and the hyphen flag picks between them. A flat marker
     * lies against the map surface, so it turns and tilts with the map.
     */
    private fun addCarMarkerAndGet(latLng: LatLng, disability: Boolean): Marker {
        val bm : Bitmap? = ResourcesCompat.getDrawable(resources, com.welsarix.bts.R.drawable.ic_icon_bus_stop, null)?.toBitmap()
        val bmDi : Bitmap? = ResourcesCompat.getDrawable(resources, com.welsarix.bts.R.drawable.ic_marker_green_small, null)?.toBitmap()
        return map.addMarker(MarkerOptions().position(latLng).flat(true).icon(BitmapDescriptorFactory.fromBitmap(if (disability) bmDi else bm)))
    }

    /**
     * Each marker gets the vehicle number as both title and tag. animateMarker matches by tag, and
     * the schedule tap reads the title. The anchor is set to the icon's centre.
     */
    private fun createMarkerBus(datas: List<DataItemDtr>) {
        for (data in datas) {
            movingCabMarker = addCarMarkerAndGet(LatLng(data.latitude!!, data.longitude!!), data.vehicleRegNo!!.contains("-"))
            movingCabMarker?.title = data.vehicleRegNo
            movingCabMarker?.setAnchor(0.5f, 0.5f)
            movingCabMarker?.tag = data.vehicleRegNo

            movingCabMarkerList.add(movingCabMarker!!)
        }
    }

    /**
     * Runs on the UI thread because relay items are delivered on the thread that called accept.
     */
    private fun animateMarker(datas: List<DataItemDtr>) {
        runOnUiThread {
            try {
                if (datas.isEmpty()) {
                    showSnackBar(findViewById<LinearLayout>(R.id.layout_toolbar),"warning","Tidak ada bus beroperasi",{})
                } else {
                    // Every vehicle in the response is compared against every marker, and a marker
                    // whose tag equals that vehicle's number is animated to the new position. For
                    // example, with markers tagged A and B and a response [A, B], the pass for k =
                    // 0 moves A and the pass for k = 1 moves B.
                    for (k in datas.indices) {
                        val builder = LatLngBounds.Builder()
                        for (marker in movingCabMarkerList) {
                            builder.include(marker.position)
                        }
                        val bounds = builder.build()
                        val padding = 70
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                        if (movingCabMarkerList.isEmpty()) {
                            createMarkerBus(datas)
                        } else {
                            for (marker in movingCabMarkerList) {
                                val markerTag = marker.tag
                                val destLat = datas[k].latitude!!
                                val destLng = datas[k].longitude!!
                                val destVehicleReg = datas[k].vehicleRegNo
                                val destination = LatLng(destLat, destLng)
                                if (marker.tag == null) {
                                    movingCabMarker =
                                        addCarMarkerAndGet(destination, destVehicleReg!!.contains("-"))
                                    movingCabMarker?.position = destination
                                    movingCabMarker?.title = destVehicleReg
                                    movingCabMarker?.tag = datas[k].vehicleRegNo
                                    movingCabMarkerList.add(movingCabMarker!!)
                                } else if (markerTag == datas[k].vehicleRegNo) {
                                    // The matching item is looked up on a worker thread, but the
                                    // animation is posted back with runOnUiThread, because map
                                    // markers may only be changed on the main thread.
                                    Thread {
                                        val item = datas.find { it.vehicleRegNo == markerTag }!!
                                        val lat = item.latitude!!
                                        val lng = item.longitude!!
                                        val newPosition = LatLng(lat, lng)
                                        runOnUiThread {
                                            MarkerAnimationHelper.animateMarkerToGB(
                                                marker,
                                                newPosition,
                                                LatLngInterpolator.Spherical()
                                            )
                                        }
                                    }.start()
                                } // run Thread
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // Any exception in this update, such as a null coordinate, is printed, and the
                // rest of that update is skipped.
                ex.printStackTrace()
            }

        } // end runOnUiThread
    }



    private fun moveCameraToVehicle(movingMarker: LatLng) {
        // Animates rather than jumps to the bus, at zoom 17.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder().target(movingMarker).zoom(17f).build()))
    }

    private fun dispose() {
        // Polling is stopped here only while a subscription is still live; onBackPressed calls
        // stop again afterwards in any case.
        if (disposable != null && !disposable!!.isDisposed) {
            dtrViewModel.stop()
            disposable!!.dispose()
        }
    }

    /**
     * A "T" between date and time is replaced by a space so the text fits the pattern. On success
     * the listener receives the Date before the HH:mm text is returned. On any parse error it
     * returns an empty string and the listener is not called.
     */
    private fun parseTime(date: String, listener: (Date) -> Unit): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-dd-MM HH:mm:ss", Locale.getDefault())
        return try {
            val newDate = simpleDateFormat.parse(date.replace("T", " "))
            val newFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            listener(newDate)
            newFormat.format(newDate)
        } catch (e: Exception) {
            ""
        }
    }

    override fun onFailure(message: String) {
        // Failures reported to this activity show the message, stop polling and close the relay
        // subscription; a later checkpoint load opens it again.
        showSnackBar(binding.root,"failed",message,{})
        dtrViewModel.stop()
        if (disposable != null){
            if (!disposable!!.isDisposed){
                disposable?.dispose()
            }
        }
    }

    override fun onBackPressed() {
        // While the bus detail card is open, the schedule list is hidden, so Back first brings the
        // list back. Only a second Back leaves the screen and stops polling.
        if (binding.bottomSheet.recyclerViewSchedule.getVisibility() == View.GONE){
            binding.bottomSheet.recyclerViewSchedule.visible()
            binding.bottomSheet.cardViewBusSelected.gone()
        }else{
            super.onBackPressed()
            fadeAnimationTransition()
            dispose()
            dtrViewModel.stop()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 5 is forwarded to EasyWayLocation.
        if (requestCode == 5) {
            easyWayLocation.onActivityResult(resultCode)
        }

    }

    /**
     * Intent extra keys used to read this screen's extras and to forward the same values to
     * OrderTicketBusActivity.
     */
    companion object{
        const val CITY_ID = "city_id"
        const val ROUTE = "route"
        const val ROUTE_POINTS = "route_points"
        const val ROUTE_STOPS = "route_stops"
        const val ROUTE_SELECTED_POSITION = "route_selected_position"
        //stop
        const val STOP_ID = "stop_id"
        const val STOP_NAME = "stop_name"
        const val STOP_ADDRESS = "stop_address"
        const val STOP_PIC_URL = "stop_pic_url"
        const val STOP_LAT = "stop_lat"
        const val STOP_LONG = "stop_long"
        const val STOP_ETD = "stop_etd"
        const val STOP_DEST_ID = "stop_dest_id"
        const val STOP_DEST_NAME = "stop_dest_name"
        const val STOP_DEST_ADDRESS = "stop_dest_address"
        const val STOP_DEST_PIC_URL = "stop_dest_pic_url"
        const val STOP_DEST_LAT = "stop_dest_lat"
        const val STOP_DEST_LONG = "stop_dest_long"
        const val STOP_ETA = "stop_eta"
    }
}
