/*
 * Runs a place search screen. The user types a query or taps a history or favorite chip, the query
 * is saved to history and sent to the POI view model, and callbacks from that view model and the
 * settings view model fill two lists. Results come back either as points of interest, whose tap
 * requests routes to that POI, or as bus stops, whose tap loads every route of the city. For a
 * chosen stop, two chained AsyncTasks first sort all route stops by distance from the cached user
 * location and then build distance and time estimates for each. The user location is tracked
 * between onResume and onStop and written to Caches, which every request builder reads when it is
 * called.
 */
package com.welsarix.bts.ui.findplace

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.os.AsyncTask
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.core.lib.utils.map.MapUtils
import com.welsarix.bts.R
import com.welsarix.bts.adapter.BusStopsAdapter
import com.welsarix.bts.adapter.BusStopsPoiAdapter
import com.welsarix.bts.adapter.PlacesRouteAdapter
import com.welsarix.bts.adapter.RoutePoiAdapter
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.db.model.Favorites
import com.welsarix.bts.data.local.db.model.History
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.findplace.GetRouteItem
import com.welsarix.bts.data.remote.findplace.GetRoutePoiRequest
import com.welsarix.bts.data.remote.findplace.POIListener
import com.welsarix.bts.data.remote.findplace.POIVIewModel
import com.welsarix.bts.data.remote.findplace.POIViewModelFactory
import com.welsarix.bts.data.remote.findplace.PlacesRouteStop
import com.welsarix.bts.data.remote.findplace.RoutePoiResponse
import com.welsarix.bts.data.remote.findplace.SearchPlaceRequest
import com.welsarix.bts.data.remote.findplace.SearchPlaceResponse
import com.welsarix.bts.data.remote.findplace.StopsItem
import com.welsarix.bts.data.remote.findplace.StopsPoiItem
import com.welsarix.bts.data.remote.settings.RouteListener
import com.welsarix.bts.data.remote.settings.RouteResponse
import com.welsarix.bts.data.remote.settings.RouteStopsItem
import com.welsarix.bts.data.remote.settings.SettingViewModel
import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import com.welsarix.bts.databinding.ActivitySearchPlaceBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.invisible
import com.welsarix.bts.utils.map.format
import com.welsarix.bts.utils.map.sortByNearest
import com.welsarix.bts.utils.visible
import com.example.easywaylocation.EasyWayLocation
import com.example.easywaylocation.Listener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import java.text.SimpleDateFormat
import org.jetbrains.anko.startActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Acts as the listener for the settings view model's route results, the POI view model's search
 * and route results, and the location helper's callbacks; initViews registers it with each.
 */
class SearchPlaceActivity : BaseActivity(), KodeinAware, RouteListener, Listener, POIListener {

    companion object {
        /**
         * Intent extra key read by cityId; that city's routes are loaded when a bus stop is
         * tapped.
         */
        const val CITY_ID = "city_id"
    }

    private lateinit var settingViewModel: SettingViewModel
    private lateinit var favoriteViewModel: FavoriteViewModel
    private lateinit var poiViewModel: POIVIewModel
    /**
     * Stop chosen in the bus stop list. It is set just before getRoutes is called, and
     * onRouteLoaded and the estimate tasks read it as the destination stop.
     */
    private var stopsItemSelected: StopsItem? = null
    lateinit var historyViewModel: HistoryViewModel
    private val settingViewModelFactory: SettingViewModelFactory by instance()
    private val poiViewModelFactory: POIViewModelFactory by instance()
    private lateinit var easyWayLocation: EasyWayLocation
    /**
     * Inflated once on first use; the NONE mode skips locking, which holds as long as binding is
     * touched only from the main thread, including the AsyncTask pre and post steps.
     */
    val binding: ActivitySearchPlaceBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchPlaceBinding.inflate(layoutInflater)
    }
    override val kodein: Kodein by kodein()
    /**
     * Read from the launching intent on first use; -1 when the extra is missing.
     */
    private val cityId: Int by lazy {
        intent.getIntExtra(CITY_ID,-1)
    }
    /**
     * Stops of the first route that contains the selected stop, or empty when none does.
     */
    private var routeStops: ArrayList<RouteStopsItem> = ArrayList()
    /**
     * Stops of every route of the city, flattened in response order; cleared and refilled on each
     * route response and handed to the sorting task.
     */
    private var allRouteStops: ArrayList<RouteStopsItem> = ArrayList()
    /**
     * -1 when no route has a stop named like the selected one.
     */
    private var routeSelectedPosition = -1
    /**
     * Overwritten for each stop in AsyncTaskRouteStop, so after the loop it holds the departure
     * time of the last stop processed.
     */
    private var estimateBusDeparting: Long = 0
    private var switchNearestStop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fadeAnimationTransition()

        // initViews must run here, before onResume, because it creates easyWayLocation, which
        // onResume starts.
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Location updates run only between onResume and onStop; each fix reaches currentLocation.
        easyWayLocation.startLocation()
    }

    override fun onStop() {
        super.onStop()
        easyWayLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 5 is passed on to the location helper; other results are not handled
        // here.
        if (requestCode == 5)
            easyWayLocation.onActivityResult(resultCode)
    }

    override fun onStartProgress() {
        binding.cardViewLoading.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoading.gone()
    }

    override fun locationOn() {

    }

    override fun locationCancelled() {

    }

    override fun currentLocation(location: Location) {
        // Stores the newest fix so the request builders and route tasks use it; before any fix
        // they get whatever Caches returns.
        Caches.saveLatLng(LatLng(location.latitude,location.longitude))
    }

    override fun onRouteLoaded(response: RouteResponse) {

        // Picks the first route whose stops include one with the same name as the selected stop.
        // Example: routes A [X, Y] and B [Y, Z] with Y selected give 0; a name found on no route
        // gives -1.
        routeSelectedPosition = response.data?.indexOfFirst {stopSelected ->
            stopSelected.routeStops!!.indexOfFirst{ stopItem ->
                stopItem.stopName == stopsItemSelected?.stopName
            } >= 0
        }!!

        // getOrNull turns -1 into an empty list rather than an index error.
        routeStops = response.data!!.getOrNull(routeSelectedPosition)?.routeStops ?: ArrayList()
        allRouteStops.clear()
        response.data!!.forEach {
            allRouteStops.addAll(it.routeStops!!)
        }
        // The cached location is read now, so estimates are relative to the last fix saved before
        // this response arrived.
        val latLng = Caches.getLatLng()
        try {
            // Starts the background chain of sorting by distance, then building estimates. The
            // catch covers starting the task, including a null selected stop, while errors raised
            // later on the background thread are not caught here.
            AsyncTaskSorterRoute(latLng,stopsItemSelected!!,allRouteStops).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSearchLoaded(response: SearchPlaceResponse) {
        // isPoi decides which list type and adapter fill the place list; a missing list is treated
        // as empty, which shows the not found message.
        if (response.isPoi){
            initRecyclerViewBusStopsPoi(response.dataPoi ?: emptyList())
        } else {
            initRecyclerViewBusStops(response.dataHalte ?: emptyList())
        }
    }

    override fun onRoutePoiLoaded(response: RoutePoiResponse) {
        initRecyclerViewRoutePoi(response)
    }

    override fun onFailure(message: String) {
        // Hides the loading card in case a request failed after progress was shown.
        binding.cardViewLoading.gone()
        showSnackBar(binding.root,"failed",message) {
        }
    }

    override fun onBackPressed() {
        // While the route list is showing, back returns to the place list instead of leaving the
        // screen.
        if (binding.recyclerViewRoute.visibility == View.VISIBLE) {
            binding.recyclerViewRoute.gone()
            binding.textViewNearestHalte.gone()
            binding.recyclerViewPlace.visible()
            switchNearestStop = false
        } else {
            super.onBackPressed()
            fadeAnimationTransition()
        }
    }

    private fun initViews() {

        // Requests updates every 10 seconds at balanced power accuracy and passes this activity as
        // the listener for its callbacks.
        easyWayLocation = EasyWayLocation(this
            , LocationRequest().also {
                it.interval = 10000
                it.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }, true, this)

        // Both factories come from Kodein; the listeners are set here so results reach this
        // activity's callbacks.
        settingViewModel = ViewModelProvider(this,settingViewModelFactory
        ).get(SettingViewModel::class.java)
            .also { it.routeListener = this }

        poiViewModel = ViewModelProvider(this,poiViewModelFactory)
            .get(POIVIewModel::class.java)
            .also { it.poiListener = this }

        // These two view models use the default factory.
        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        favoriteViewModel = ViewModelProvider(this).get(FavoriteViewModel::class.java)
        // Shows at most the first 5 entries. The label is visible only when there is history.
        historyViewModel.history?.observe(this, Observer {history ->
            if (!history.isNullOrEmpty()) binding.textViewLastSearch.visible() else binding.textViewLastSearch.gone()
            val data = if (history.size >= 5) history.subList(0,5) else history
            initChipHistory(data)
        })

        // Each change rebuilds the favorite chips; the label is shown only when the list has
        // entries.
        favoriteViewModel.favorite?.observe(this, Observer {favorite ->
            if (!favorite.isNullOrEmpty()) {
                binding.textViewFavoritePlace.visible()
            } else {
                binding.textViewFavoritePlace.gone()
            }
            initChipFavorite(favorite)
        })

        binding.apply {
            imageViewBack.setOnClickListener {
                onBackPressed()
            }
            editTextSearchPlace.apply {
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        imageViewIcClearInput.invisible()
                        chipHistorySearch.invisible()
                        textViewLastSearch.invisible()
                        recyclerViewPlace.gone()
                        recyclerViewRoute.gone()
                        textViewMessagePlaceNotFound.gone()
                        layoutLastSearch.gone()
                        val searchQuery = this.text.toString()
                        // An empty query hides the views but sends no request and stores nothing.
                        // A query already in history is not stored again, so this path adds no
                        // duplicate keywords.
                        if (searchQuery.isNotEmpty()) {
                            if (!historyViewModel.exists(searchQuery)){
                                historyViewModel.insertHistory(History(
                                    keyword = searchQuery
                                ))
                            }
                            poiViewModel.searchPlace(getRequestSearchPlace(searchQuery))
                        }
                    }
                    // Returns true for every action, so the editor never runs its default handling
                    // of any IME action.
                    return@setOnEditorActionListener true
                }
                // Tapping the field shows the history chips again after a search hid them.
                setOnClickListener {
                    chipHistorySearch.visible()
                }
            }

            imageViewIcClearInput.setOnClickListener {
                editTextSearchPlace.setText("")
            }
        }
    }

    /**
     * Rebuilds the history chip group from scratch: removeAllViews runs first, so each observer
     * call replaces the chips instead of adding to them.
     */
    private fun initChipHistory(history: List<History>) {
        binding.chipHistorySearch.apply {
            removeAllViews()
            for (item in history.indices) {
                val data = history[item]
                val chip = Chip(this@SearchPlaceActivity)
                // 10 dp converted to pixels for this screen, e.g. 20 px at a density of 2.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10f,resources.displayMetrics).toInt()
                chip.setPadding(padding,padding,padding,padding)
                chip.text = data.keyword
                chip.apply {
                    setCloseIconResource(R.drawable.ic_action_close)
                    setChipIconTintResource(android.R.color.darker_gray)
                    isCloseIconEnabled = true
                    // The close icon deletes the entry captured for this chip through the view
                    // model.
                    setOnCloseIconClickListener {
                        historyViewModel.deleteHistory(data)
                    }
                }
                addView(chip)
            }
            // Click handlers are attached in a second pass over the group's children, each reading
            // its own chip's text as the query.
            if (childCount > 0) {
                for (child in 0 until childCount) {
                    val chip = getChildAt(child) as Chip
                    chip.setOnClickListener {
                        binding.apply {
                            imageViewIcClearInput.invisible()
                            chipHistorySearch.invisible()
                            textViewLastSearch.invisible()
                            recyclerViewPlace.gone()
                            textViewMessagePlaceNotFound.gone()
                            layoutLastSearch.gone()
                            editTextSearchPlace.requestFocus()
                            // Setting the text and moving the cursor to its end makes the field
                            // show the chosen keyword before the search is sent.
                            editTextSearchPlace.setText(chip.text.toString())
                            editTextSearchPlace.setSelection(chip.text.toString().length)
                            poiViewModel.searchPlace(getRequestSearchPlace(chip.text.toString()))
                            // The keyword is read back from the field just set, so it matches the
                            // chip text; it is stored only if not already in history.
                            val searchQuery = binding.editTextSearchPlace.text.toString()
                            if (searchQuery.isNotEmpty()) {
                                if (!historyViewModel.exists(searchQuery)){
                                    historyViewModel.insertHistory(History(
                                        keyword = searchQuery
                                    ))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the search payload from the cached location, the city id saved in preferences (-1 if
     * none, not the cityId extra) and the query, and returns the request's string form, which
     * searchPlace receives.
     */
    private fun getRequestSearchPlace(text: String): String {
        val latLng = Caches.getLatLng()
        val cityId = getPrefs().getInt("selected_city_id",-1)
        return SearchPlaceRequest(
            cityId,
            latLng.latitude.toString(),
            latLng.longitude.toString(),
            text
        ).toString()
    }

    /**
     * Builds the route request for one POI from the cached location and returns the request's
     * string form.
     */
    private fun getRequestRoutePoi(poiId: Int): String {
        val latLng = Caches.getLatLng()
        return GetRoutePoiRequest(
            latitude = latLng.latitude.toString(),
            longitude = latLng.longitude.toString(),
            poiId = poiId
        ).toString()
    }

    /**
     * Shows POI results; a tap asks for routes to that POI, whose answer arrives in
     * onRoutePoiLoaded. An empty list hides the list and shows the not found message.
     */
    private fun initRecyclerViewBusStopsPoi(stops: List<StopsPoiItem>) {
        binding.recyclerViewPlace.apply {
            if (stops.isNotEmpty()) {
                visible()
                adapter = BusStopsPoiAdapter(stops) {
                    poiViewModel.getRoutePoi(getRequestRoutePoi(it.poiId!!))
                }
            } else {
                gone()
                binding.textViewMessagePlaceNotFound.visible()
            }
        }
    }

    /**
     * Swaps the place list for the route list. With no getRoute data the adapter gets an empty
     * list and the route list is still shown.
     */
    private fun initRecyclerViewRoutePoi(response: RoutePoiResponse) {
        binding.recyclerViewPlace.gone()
        binding.textViewNearestHalte.visible()
        binding.recyclerViewRoute.apply {
            visible()
            val data: List<GetRouteItem> = response.data?.getRoute ?: emptyList()
            // The adapter supplies the walking distance, departure and arrival values along with
            // the route item; they go to MapRouteActivity unchanged as extras.
            adapter = RoutePoiAdapter(data) {
                    routePoi, walkingDistance, etd, eta ->
                startActivity<MapRouteActivity>(
                    "stop_name" to routePoi.startName,
                    "stop_address" to routePoi.startAddress,
                    "stop_pic_url" to routePoi.startPhoto,
                    "stop_lat" to routePoi.startLat,
                    "stop_long" to routePoi.startLong,
                    "stop_dest_name" to routePoi.destName,
                    "stop_dest_address" to routePoi.destAddress,
                    "stop_dest_pic_url" to routePoi.destPhoto,
                    "stop_dest_lat" to routePoi.destLat,
                    "stop_dest_long" to routePoi.destLong,
                    "walk_distance_estimate" to walkingDistance,
                    "stop_etd" to etd,
                    "stop_eta" to eta,
                    "route_code" to routePoi.routeCode
                )
            }
        }
    }

    /**
     * Shows bus stop results; a tap remembers the stop and loads the routes of the city from the
     * intent, leading to onRouteLoaded.
     */
    private fun initRecyclerViewBusStops(stops: List<StopsItem>) {
        binding.recyclerViewPlace.apply {
            if (stops.isNotEmpty()) {
                visible()
                adapter = BusStopsAdapter(stops) { item ->
                    stopsItemSelected = item
                    settingViewModel.getRoutes(cityId)
                }
            } else {
                gone()
                binding.textViewMessagePlaceNotFound.visible()
            }
        }
    }

    /**
     * Sorts the flattened route stops by distance from the user location off the main thread;
     * toMutableList hands sortByNearest a new list rather than allRouteStops itself.
     */
    inner class AsyncTaskSorterRoute(
        private val userLatLng: LatLng,
        private val stopSelected: StopsItem,
        private val stops: List<RouteStopsItem>): AsyncTask<Void,Void,List<RouteStopsItem>>() {
        override fun doInBackground(vararg params: Void?): List<RouteStopsItem> = stops.toMutableList().sortByNearest(
            userLatLng.latitude
            ,userLatLng.longitude
        )

        /**
         * Runs on the main thread and starts the estimate task with the sorted list, so the route
         * list keeps nearest-first order.
         */
        override fun onPostExecute(result: List<RouteStopsItem>) {
            super.onPostExecute(result)
            AsyncTaskRouteStop(userLatLng, stopSelected, result).execute()
        }
    }

    inner class AsyncTaskRouteStop(
        private val userLatLng: LatLng,
        private val stopSelected: StopsItem,
        private val stops: List<RouteStopsItem>)
        : AsyncTask<Void, Void, List<PlacesRouteStop>>() {
        /**
         * Shows the loading card on the main thread before the background work starts.
         */
        override fun onPreExecute() {
            binding.cardViewLoading.visible()
        }

        @SuppressLint("SimpleDateFormat")
        override fun doInBackground(vararg params: Void?): List<PlacesRouteStop> {
            val places = ArrayList<PlacesRouteStop>()
            try {
                stops.forEach{
                    // The address lookup runs again for every stop, always for the same user
                    // location.
                    val sourceAddress = MapUtils.latLngToAddress(this@SearchPlaceActivity, userLatLng)["full_address"]
                    val userLocation = Location(sourceAddress)
                    userLocation.latitude = userLatLng.latitude
                    userLocation.longitude = userLatLng.longitude
                    val stopLocation = Location(it.stopName)
                    stopLocation.latitude = it.latitude!!
                    stopLocation.longitude = it.longitude!!
                    // Straight-line distance in kilometres from the user to this stop.
                    val distance = userLocation.distanceTo(stopLocation) / 1000
                    // The estimate is the distance divided by 5, rounded to two decimals. The next
                    // lines split it on "," into a whole-hour part and a fraction part, so they
                    // rely on format producing a comma decimal separator.
                    val estimateBusTime = format(distance / 5, 2)
                    // Example: 12.5 km gives 2.5, formatted "2,50"; hour is "2", and the fraction
                    // 50 becomes 50 * 60 / 100 = 30 minutes, so the estimate is now plus 2 h 30
                    // min.
                    val hour = estimateBusTime.split(",")[0]
                    val estimateMinute = (estimateBusTime.split(",")[1].toFloat() * 60) / 100
                    val estimateBusTimeMinute = format(estimateMinute,0)
                    val milSecEstimateBusTime = ((hour.toLong() * 60 * 60 * 1000) + (estimateBusTimeMinute.toLong() * 60 * 1000)) + System.currentTimeMillis()
                    // Departure is that time plus 3 minutes (60000 * 3 ms), and the displayed
                    // HH:mm is taken from it.
                    estimateBusDeparting = milSecEstimateBusTime + (60000 * 3)
                    val timeDeparting = SimpleDateFormat("HH:mm").format(estimateBusDeparting)
                    // The text before the " - " is the distance; the click handler in
                    // onPostExecute splits on "-" to take it back out.
                    val stopEtd = "${format(distance,1)} KM - Berangkat dihalte jam $timeDeparting"
                    val userLocationToStart = Location(stopSelected.stopName)
                    userLocationToStart.latitude = stopSelected.latitude!!
                    userLocationToStart.longitude = stopSelected.longitude!!
                    // Distance in kilometres from this stop to the selected stop, divided by 35
                    // and split the same way as above. Example: 17.5 km gives 0.5, "0,50",
                    // destHour 0 and destMinute 30.
                    val distanceToDest = stopLocation.distanceTo(userLocationToStart) / 1000 / 35
                    val distanceSplit = format(distanceToDest,2)
                    val destHour = distanceSplit.split(",")[0]
                    val destMinute = format((distanceSplit.split(",")[1].toFloat() * 60) / 100,0)
                    // With a whole hour part the text shows hours and minutes; otherwise only
                    // minutes. Either way the arrival clock time is departure plus travel time and
                    // is the last word after the " - ", which the click handler relies on.
                    val stopEta = when {
                        destHour.toInt() > 0 -> {
                            "$destHour jam $destMinute menit - Estimasi tiba ${SimpleDateFormat("HH:mm").format(
                                estimateBusDeparting + (destHour.toLong() * 60 * 60 * 1000) + (destMinute.toLong() * 60 * 1000)
                            )}"
                        } else -> {
                        "$destMinute menit - Estimasi tiba ${SimpleDateFormat("HH:mm").format(
                            estimateBusDeparting + (destMinute.toLong() * 60 * 1000)
                        )}"
                    }
                    }
                    // Missing names, coordinates and photos fall back to placeholders, while the
                    // two addresses use !!, so a null address ends the loop through the catch.
                    places.add(PlacesRouteStop(
                        routeStopId = it.id?.toInt(),
                        routeStopName = it.stopName ?: "---",
                        routeStopLat = it.latitude ?: 0.0,
                        routeStopLong = it.longitude ?: 0.0,
                        routeStopEtd = stopEtd,
                        routeStopPhoto = it.picUrl ?: "",
                        routeStopAddress = it.address!!,
                        routeStopDestId = stopSelected.id,
                        routeStopDestName = stopSelected.stopName ?: "---",
                        routeStopDestLat = stopSelected.latitude ?: 0.0,
                        routeStopDestLong = stopSelected.longitude ?: 0.0,
                        routeStopDestEta = stopEta,
                        routeStopDestPhoto = stopSelected.picUrl ?: "",
                        routeStopDestAddress = stopSelected.address!!,
                        busEstimateTimeDeparting = estimateBusDeparting
                    ))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return places
        }

        /**
         * Back on the main thread: hides loading and swaps the place list for the route list
         * filled with the estimates.
         */
        override fun onPostExecute(result: List<PlacesRouteStop>) {
            binding.cardViewLoading.gone()
            binding.recyclerViewPlace.gone()
            binding.textViewNearestHalte.visible()
            binding.recyclerViewRoute.apply {
                visible()
                adapter = PlacesRouteAdapter(result) {
                    // Example: "12,5 KM - ..." splits to "12,5 KM " as the walk distance; the
                    // arrival text's part after "-" is split on spaces and its last word, the
                    // HH:mm time, is kept.
                    val walkDistance  = it.routeStopEtd.split("-")
                    val walkDistanceEstimate = walkDistance[0]
                    val busEstimateDest = it.routeStopDestEta.split("-")[1].split(" ")
                    val stopEta = "Estimasi tiba dihalte jam ${busEstimateDest[busEstimateDest.size - 1]}"
                    // stop_etd is passed empty here, while the departure time goes as a
                    // millisecond value.
                    startActivity<MapRouteActivity>(
                        "stop_id" to it.routeStopId,
                        "stop_name" to it.routeStopName,
                        "stop_address" to it.routeStopAddress,
                        "stop_pic_url" to it.routeStopPhoto,
                        "stop_lat" to it.routeStopLat,
                        "stop_long" to it.routeStopLong,
                        "stop_dest_id" to it.routeStopDestId,
                        "stop_dest_name" to it.routeStopDestName,
                        "stop_dest_address" to it.routeStopDestAddress,
                        "stop_dest_pic_url" to it.routeStopDestPhoto,
                        "stop_dest_lat" to it.routeStopDestLat,
                        "stop_dest_long" to it.routeStopDestLong,
                        "walk_distance_estimate" to walkDistanceEstimate,
                        "stop_etd" to "",
                        "stop_eta" to stopEta,
                        "estimate_bus_departure" to it.busEstimateTimeDeparting
                    )
                    // After opening the map, the current search text is added to history unless it
                    // is already there.
                    val searchQuery = binding.editTextSearchPlace.text.toString()
                    if (!historyViewModel.exists(searchQuery)){
                        historyViewModel.insertHistory(History(
                            keyword = searchQuery
                        ))
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the favorite chips the same way as initChipHistory, labelled by namePlace; each
     * chip's close icon deletes its favorite.
     */
    private fun initChipFavorite(favorites: List<Favorites>) {
        binding.chipFavorite.apply {
            removeAllViews()
            for (item in favorites.indices) {
                val data = favorites[item]
                val chip = Chip(this@SearchPlaceActivity)
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10f,
                resources.displayMetrics).toInt()
                chip.setPadding(padding,padding,padding,padding)
                chip.text = data.namePlace
                chip.apply {
                    setCloseIconResource(R.drawable.ic_action_close)
                    setChipIconTintResource(android.R.color.darker_gray)
                    isCloseIconVisible = true
                    setOnCloseIconClickListener {
                        favoriteViewModel.deleteFavorite(data)
                    }
                }
                addView(chip)
            }
            if (childCount > 0) {
                for (child in 0 until childCount) {
                    val chip = getChildAt(child) as Chip
                    // A favorite tap fills the field with its name, searches it and stores it in
                    // history if new, without hiding the chips and lists that a history chip tap
                    // hides.
                    chip.setOnClickListener {
                        binding.editTextSearchPlace.setText(chip.text)
                        binding.editTextSearchPlace.setSelection(chip.text.toString().length)
                        poiViewModel.searchPlace(getRequestSearchPlace(chip.text.toString()))
                        val searchQuery = binding.editTextSearchPlace.text.toString()
                        if (searchQuery.isNotEmpty()) {
                            if (!historyViewModel.exists(searchQuery)){
                                historyViewModel.insertHistory(History(
                                    keyword = searchQuery
                                ))
                            }
                        }
                    }
                }
            }
        }
    }
}
