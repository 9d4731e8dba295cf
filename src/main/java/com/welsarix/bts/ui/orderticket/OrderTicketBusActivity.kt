/*
 * Runs the screen for ordering a bus ticket between two stops passed as intent extras. It shows a
 * map with the walking path from the cached user location to the departure stop, route lines and
 * stop markers, plus a bottom sheet holding the order form and its result. initViews registers
 * this activity as the listener on five view models, and onResume requests prices, payment
 * methods, points and Kaspro status, whose callbacks fill shared fields. The map callback requests
 * routes, and only the route callback builds the bottom sheet. An order runs doPayment,
 * ticketViewModel.order and onOrderSuccess, then either shows a free result or calls
 * ticketViewModel.payment, ending in onPaymentSuccess.
 */
package com.welsarix.bts.ui.orderticket

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import com.core.lib.utils.map.MapUtils
import com.welsarix.bts.R
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.prefs
import com.welsarix.bts.data.remote.point.PointDetailListener
import com.welsarix.bts.data.remote.point.PointDetailResponse
import com.welsarix.bts.data.remote.point.PointViewModel
import com.welsarix.bts.data.remote.point.PointViewModelFactory
import com.welsarix.bts.data.remote.settings.Route
import com.welsarix.bts.data.remote.settings.RouteListener
import com.welsarix.bts.data.remote.settings.RoutePointsItem
import com.welsarix.bts.data.remote.settings.RouteResponse
import com.welsarix.bts.data.remote.settings.SettingViewModel
import com.welsarix.bts.data.remote.settings.SettingViewModelFactory
import com.welsarix.bts.data.remote.ticket.OrderTicketListener
import com.welsarix.bts.data.remote.ticket.OrderTicketResponse
import com.welsarix.bts.data.remote.ticket.TicketItem
import com.welsarix.bts.data.remote.ticket.TicketPaymentResponse
import com.welsarix.bts.data.remote.ticket.TicketPriceListener
import com.welsarix.bts.data.remote.ticket.TicketPriceResponse
import com.welsarix.bts.data.remote.ticket.TicketViewModel
import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.data.remote.wallet.FinPayViewModel
import com.welsarix.bts.data.remote.wallet.FinPayViewModelFactory
import com.welsarix.bts.data.remote.wallet.PaymentListener
import com.welsarix.bts.data.remote.wallet.kaspro.ActivateKasproResponse
import com.welsarix.bts.data.remote.wallet.kaspro.DetailKasproResponse
import com.welsarix.bts.data.remote.wallet.kaspro.KasproListener
import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModel
import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModelFactory
import com.welsarix.bts.data.remote.wallet.payment.PaymentResponse
import com.welsarix.bts.databinding.ActivityOrderTicketBusBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.findplace.PhotoStopViewActivity
import com.welsarix.bts.ui.window.HalteInfoWindow
import com.welsarix.bts.utils.AnchorSheetBehaviour
import com.welsarix.bts.utils.checkActivate
import com.welsarix.bts.utils.currencyFormat
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.viewBinding
import com.welsarix.bts.utils.visible
import com.welsarix.bts.utils.map.directionhelpers.FetchURL
import com.welsarix.bts.utils.map.getApiDirectionsUrl
import com.welsarix.bts.utils.map.moveCameraMap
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.util.Hashtable
import kotlin.math.roundToInt

/**
 * Request code shared by the startActivityForResult call on the payment method card and the check
 * in onActivityResult; both must use this same value.
 */
const val REQUEST_SELECT_PAYMENT = 221

/**
 * Implements every listener interface itself; initViews assigns this activity to each view model's
 * listener property, so all request results arrive as the overrides below.
 */
class OrderTicketBusActivity : BaseActivity(), OnMapReadyCallback, KodeinAware, RouteListener,
    OrderTicketListener,
    TicketPriceListener, PointDetailListener, PaymentListener, KasproListener {
    /**
     * Kodein container taken from the Android context; the instance() delegates below resolve
     * their factories from it when first read.
     */
    override val kodein by kodein()
    private val PATTERN_DASH_LENGTH_PX = 20f
    private val PATTERN_GAP_LENGTH_PX = 20f
    private val DOT: PatternItem = Dot()
    private val DASH: PatternItem = Dash(PATTERN_DASH_LENGTH_PX)
    private val GAP: PatternItem = Gap(PATTERN_GAP_LENGTH_PX)
    /**
     * Repeating 20 px gap then 20 px dash, applied in onMapReady to the walking-directions line so
     * that it differs from the solid route lines drawn by drawRouteLine.
     */
    private val PATTERN_POLYLINE_ALPHA = listOf(GAP, DASH)

    /**
     * Inflated lazily by the viewBinding delegate; setContentView(binding.root) in onCreate is the
     * first read, so every view access below happens after that.
     */
    private val binding by viewBinding(ActivityOrderTicketBusBinding::inflate)

    /**
     * Index into the route list in onRouteLoaded; when the extra is missing, the default -1 makes
     * that list lookup throw.
     */
    private val routeSelectedPosition by lazy {
        intent.getIntExtra("route_selected_position", -1)
    }

    /**
     * City used only to request routes; prices and orders read selected_city_id from prefs
     * instead, so the two can differ.
     */
    private val cityId by lazy { intent.getIntExtra("city_id", -1) }

    /**
     * Departure stop data from the intent; missing coordinates fall back to 0.0, and onMapReady
     * requires the name, address and picture URL to be present.
     */
    private val stopId by lazy { intent.getIntExtra("stop_id", -1) }
    private val stopName by lazy { intent.getStringExtra("stop_name") }
    private val stopAddress by lazy { intent.getStringExtra("stop_address") }
    private val stopPicUrl by lazy { intent.getStringExtra("stop_pic_url") }
    private val stopLat by lazy { intent.getDoubleExtra("stop_lat", 0.0) }
    private val stopLong by lazy { intent.getDoubleExtra("stop_long", 0.0) }
    private val stopEtd by lazy { intent.getStringExtra("stop_etd") }

    /**
     * Destination stop data, with the same defaults and the same non-null needs in onMapReady as
     * the departure fields.
     */
    private val stopDestId by lazy { intent.getIntExtra("stop_dest_id", -1) }
    private val stopDestName by lazy { intent.getStringExtra("stop_dest_name") }
    private val stopDestAddress by lazy { intent.getStringExtra("stop_dest_address") }
    private val stopDestPicUrl by lazy { intent.getStringExtra("stop_dest_pic_url") }
    private val stopDestLat by lazy { intent.getDoubleExtra("stop_dest_lat", 0.0) }
    private val stopDestLong by lazy { intent.getDoubleExtra("stop_dest_long", 0.0) }
    private val stopEta by lazy { intent.getStringExtra("stop_eta") }

    /**
     * Shown twice, once on the order form and once on the result view.
     */
    private val vehicleRegNo by lazy { intent.getStringExtra("vehicle_reg_no") }

    /**
     * Assigned only in initBottomSheet, which runs once routes load; the slide callback reads it.
     */
    private lateinit var bottomSheetOrder: AnchorSheetBehaviour<LinearLayout>
    /**
     * Assigned in onMapReady; drawRouteLine and setMapPaddingBottom read it, so they must not run
     * before the map is ready.
     */
    private lateinit var map: GoogleMap
    private lateinit var settingViewModel: SettingViewModel
    /**
     * Points and route of the selected entry, stored by onRouteLoaded.
     */
    private var routePoints: List<RoutePointsItem>? = null
    private var route: Route? = null
    private var currentPolyline: Polyline? = null
    private var routeLoaded = false
    /**
     * One entry per stop marker, with keys marker_id, stop_name, address, pic_url and type_stop;
     * the info-window click handler scans it for the tapped marker's id.
     */
    private val dataMarkers = ArrayList<HashMap<String, String>>()
    /**
     * Maps each marker id to a picture URL and is passed to HalteInfoWindow on every marker click.
     */
    private val markerPhoto = Hashtable<String, String>()

    /**
     * Resolved from kodein on first read, which happens inside initViews.
     */
    private val settingViewModelFactory by instance<SettingViewModelFactory>()
    private val ticketViewModelFactory by instance<TicketViewModelFactory>()
    private val pointViewModelFactory by instance<PointViewModelFactory>()
    private val finPayViewModelFactory by instance<FinPayViewModelFactory>()
    private val kasproViewModelFactory by instance<KasproViewModelFactory>()

    private lateinit var ticketViewModel: TicketViewModel
    private lateinit var pointViewModel: PointViewModel
    private lateinit var finPayViewModel: FinPayViewModel
    private lateinit var kasproViewModel: KasproViewModel

    /**
     * Passenger count, kept between 1 and 10 by the minus and plus buttons.
     */
    private var requestTicketCount = 1
    /**
     * Set by the ticket type radio group: p for the personal button, o for the other one.
     */
    private var requestTicketType = "p"
    /**
     * One of kaspro, qris, point or free; it selects which unit price feeds requestTotalPrice and
     * how fees are labelled.
     */
    private var requestPaymentMethod = "kaspro"
    private val requestAppId = "YOUR_APP_ID"
    /**
     * Stored by doPayment and reused by onOrderSuccess for the payment request.
     */
    private var requestPhoneNumber = ""
    /**
     * Unit price times count, in points when the method is point and in rupiah otherwise; for
     * example, a price of 5000 and 3 passengers give 15000.
     */
    private var requestTotalPrice = 0

    /**
     * Set by onPaymentLoaded; onActivityResult needs it before any method is picked.
     */
    private var paymentResponse: PaymentResponse? = null
    /**
     * Gates the order button's click; checkEnable sets it from the payment list, and
     * checkFreePrice forces it true when the ticket costs nothing.
     */
    private var paymentEnable = false
    /**
     * Tickets from a kaspro or point payment, which the scan button hands to ListTicketActivity.
     */
    private var ticketPaymentResponse: TicketPaymentResponse? = null
    /**
     * Tickets from a free order, used by the scan button when the method is free.
     */
    private var ticketData: List<TicketItem>? = listOf()
    /**
     * Only ever set to true, by onDetailLoaded; onStopProgress reads it to tint the Kaspro logo.
     */
    private var isKasproActivated = false
    /**
     * Unit prices for the selected city in rupiah and in points; both stay 0 until
     * onTicketPricesLoaded.
     */
    private var price = 0
    private var pricePoint = 0
    /**
     * Available points, filled by onLoadDetail.
     */
    private var myPoint = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Runs after setContentView because initMap looks up the map fragment declared in that
        // layout.
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, such as after the QRIS or payment selection
        // screens, so prices, payment methods and balances are refreshed each time.
        getPriceAndBalance()
    }

    override fun onBackPressed() {
        // The first back press closes the result view and shows the form again; only a second
        // press leaves the activity.
        if (binding.bottomSheetOrderTicket.layoutResultTicketOrder.visibility == View.VISIBLE) {
            binding.bottomSheetOrderTicket.layoutFormOrderTicket.visible()
            binding.bottomSheetOrderTicket.layoutResultTicketOrder.gone()
            binding.bottomSheetOrderTicket.layoutResultVehicleCodeTicket.gone()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_SELECT_PAYMENT matches the startActivityForResult call on the payment method card. A
        // missing "payments" extra falls back to "kaspro", and paymentResponse must already be set
        // by onPaymentLoaded, otherwise the !! throws.
        if (requestCode == REQUEST_SELECT_PAYMENT && resultCode == Activity.RESULT_OK && data != null) {
            Log.d("DEBUG", data.getStringExtra("payments").toString())
            setPaymentMethod(data.getStringExtra("payments") ?: "kaspro")
            checkEnable(paymentResponse!!, data.getStringExtra("payments") ?: "kaspro")
        }
    }

    // Payment Listener ----------------------------------------------------

    override fun onStartProgress() {
        // Loading card for the payment list request; onStopProgress hides it.
        binding.cardViewLoading.visible()
    }

    override fun onPaymentLoaded(response: PaymentResponse) {
        // Stored for onActivityResult, which passes it to checkEnable after a method is picked.
        paymentResponse = response
    }

    override fun onStopProgress() {
        // The tint reflects isKasproActivated as it stands when the payment list finishes. A null
        // tint shows the logo's own colors, while gray marks Kaspro as not active. Other methods
        // keep the tint set by setPaymentMethod.
        binding.cardViewLoading.gone()
        if (requestPaymentMethod == "kaspro") {
            if (isKasproActivated) {
                binding.bottomSheetOrderTicket.imageViewLogoPaymentSelected.imageTintList = null
            } else {
                binding.bottomSheetOrderTicket.imageViewLogoPaymentSelected.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            android.R.color.darker_gray
                        )
                    )
            }
        }
    }

    override fun onTicketPricesLoaded(response: TicketPriceResponse) {
        // Uses the city saved in prefs, not the cityId extra. The !! throws when no city matches
        // or its price is null, while a missing point price becomes 0.
        val cityId: Int = prefs.getInt("selected_city_id", -1)
        price = response.cities?.firstOrNull { it.id == cityId }?.price!!
        pricePoint = response.cities?.firstOrNull { it.id == cityId }?.pricePoint ?: 0
        // A rupiah price of 0 is shown as Gratis; any other value goes through currencyFormat.
        val priceString = if (price == 0) "Gratis" else "Rp. ${currencyFormat(price)}"
        // Recomputed with the current count, because the count may have changed before the prices
        // arrived.
        requestTotalPrice =
            (if (requestPaymentMethod == "point") pricePoint else price) * requestTicketCount
        val point = "$pricePoint Point Teman"
        binding.bottomSheetOrderTicket.textViewPriceTicket.text = priceString
        binding.bottomSheetOrderTicket.textViewPricePointTicket.text = point
        // Runs last so that it sees both new prices and can switch the method to free.
        checkFreePrice()
    }

    override fun onLoadDetail(response: PointDetailResponse) {
        // Missing points count as 0.
        myPoint = response.point?.availablePoint ?: 0
    }

    override fun onDetailLoaded(response: DetailKasproResponse) {
        // The !! throws when success is null; a false result leaves the flag as it was.
        if (response.success!!) {
            isKasproActivated = true
        }
    }

    override fun onActivate(response: ActivateKasproResponse) {
    }

    override fun onKasproFailure(message: String) {
    }

    override fun onFailure(message: String) {
        // One override serves every implemented interface that declares onFailure(String).
        showAlert("failed", message) {}
    }

    // Ticket Listener --------------------------------------------------------------

    override fun onStartProgressOrder() {
        // The form stays hidden after the order ends; the failure paths and onBackPressed show it
        // again.
        binding.bottomSheetOrderTicket.textViewProgressOrder.visible()
        binding.bottomSheetOrderTicket.progressCircular.visible()
        binding.bottomSheetOrderTicket.layoutFormOrderTicket.gone()
    }

    override fun onStopProgressOrder() {
        binding.bottomSheetOrderTicket.textViewProgressOrder.gone()
        binding.bottomSheetOrderTicket.progressCircular.gone()
    }

    override fun onOrderSuccess(response: OrderTicketResponse) {
        // Token read from prefs for the follow-up payment call.
        val token = prefs.getString("token", "")
        if (response.status!!) {
            // A free order needs no payment step, so the result view is shown at once with the
            // tickets from the order response.
            if (response.order?.paymentMethod == "free") {
                // Switching to free makes the scan button use ticketData.
                requestPaymentMethod = "free"
                binding.bottomSheetOrderTicket.layoutResultTicketOrder.visible()
                binding.bottomSheetOrderTicket.layoutResultVehicleCodeTicket.visible()
                binding.bottomSheetOrderTicket.textViewCountPassenger.text =
                    "$requestTicketCount Penumpang"
                binding.bottomSheetOrderTicket.textViewFee.text = "Gratis"
                ticketData = response.data
                showSnackBar(binding.root, "success", "Pembelian tiket berhasil !") {}
            } else {
                // Paid orders continue with a payment request for this order id and the phone
                // number captured in doPayment; its result comes back through onPaymentSuccess or
                // onPaymentFailure.
                ticketViewModel.payment(
                    token!!,
                    response.order?.id.toString(),
                    requestPhoneNumber
                )
            }
        } else {
            // A false status restores the form that onStartProgressOrder hid.
            binding.bottomSheetOrderTicket.layoutFormOrderTicket.visible()
            showAlert("failed", "Gagal Order !") {}
        }
    }

    override fun onOrderFailure(message: String) {
        binding.bottomSheetOrderTicket.layoutFormOrderTicket.visible()
        showAlert("failed", message) {}
    }

    // Ticket Payment Listener ----------------------------------------------

    override fun onStartProgressPayment() {
        // Only the spinner is toggled here; the order step has already hidden the form.
        binding.bottomSheetOrderTicket.progressCircular.visible()
    }

    override fun onStopProgressPayment() {
        binding.bottomSheetOrderTicket.progressCircular.gone()
    }

    override fun onPaymentSuccess(response: TicketPaymentResponse) {
        // Kaspro and point payments finish here and show the result inline; any other method, such
        // as qris, opens ShowQRISActivity with the order id and ticket type.
        if (response.data?.paymentMethod == "kaspro" || response.data?.paymentMethod == "point") {
            binding.bottomSheetOrderTicket.layoutResultTicketOrder.visible()
            binding.bottomSheetOrderTicket.layoutResultVehicleCodeTicket.visible()
            binding.bottomSheetOrderTicket.textViewCountPassenger.text =
                "$requestTicketCount Penumpang"
            // The fee shown is the local requestTotalPrice, not the server's total, except that a
            // server total of 0 always shows Gratis.
            val totalPrice = currencyFormat(requestTotalPrice)
            when {
                // The !! throws when data or totalPrice is null.
                response.data?.totalPrice!!.toInt() == 0 -> {
                    binding.bottomSheetOrderTicket.textViewFee.text = "Gratis"
                }
                // For example, a count of 2 at 15 points gives requestTotalPrice 30, which is
                // shown through currencyFormat with Poin appended.
                requestPaymentMethod == "point" -> {
                    binding.bottomSheetOrderTicket.textViewFee.text = "$totalPrice Poin"
                }
                else -> {
                    binding.bottomSheetOrderTicket.textViewFee.text = "Rp. $totalPrice"
                }
            }
            // Kept for the scan button, which reads its ticket list.
            ticketPaymentResponse = response
            showSnackBar(
                binding.root,
                "success",
                response.message ?: "Pembelian ticket success !"
            ) {}
        } else {
            val orderId = response.data?.id
            // orderId is null when the response lacks data, and it is passed on as it is.
            startActivity<ShowQRISActivity>(
                "order_id" to orderId,
                "ticket_type" to requestTicketType
            )
        }
    }

    override fun onPaymentFailure(message: String) {
        // Restores the form hidden during ordering.
        binding.bottomSheetOrderTicket.layoutFormOrderTicket.visible()
        showAlert("failed", message) {}
    }

    // Route ----------------------------------------------------------

    override fun onRouteLoaded(response: RouteResponse) {
        routeLoaded = true
        // Picks the route at the index from the intent; a null data list or an out-of-range index
        // throws.
        val data = response.data!![routeSelectedPosition]
        routePoints = data.routePoints
        route = data.route
        // If the departure stop name appears among this route's stops, only this route is drawn;
        // otherwise a line is drawn for each route in the response.
        val list = data.routeStops?.find { it.stopName == stopName }
        if (list != null) {
            // colorCode!! requires every drawn route to carry a color string that Color.parseColor
            // accepts.
            drawRouteLine(routePoints!!, route?.colorCode!!)
        } else {
            response.data?.map { it ->
                val rPoint = it.routePoints
                val route = it.route
                drawRouteLine(rPoint!!, route?.colorCode!!)
            }
        }
        // The bottom sheet and all its click handlers are set up only here, so the form cannot be
        // used until routes load; each later route result sets them up again.
        initBottomSheet()
    }

    // Maps -------------------------------------------------------------------

    override fun onMapReady(googleMap: GoogleMap) {
        // Stores the map first, since the route callback and padding updates use it.
        map = googleMap
        // settingViewModel is assigned in initViews after initMap, so this relies on the map
        // callback arriving after initViews returns.
        settingViewModel.getRoutes(cityId)
        val mMarker: String

        var markerOldLatLng: LatLng

        // Needs location permission to be granted already; the Maps SDK throws SecurityException
        // otherwise.
        map.isMyLocationEnabled = true

        // Opens the photo screen for the tapped stop. Only the two stop markers are in
        // dataMarkers, so the user's own marker opens nothing.
        map.setOnInfoWindowClickListener { marker ->
            for (i in dataMarkers) {
                if (i["marker_id"] == marker.id) {
                    startActivity<PhotoStopViewActivity>(
                        "stop_name" to i["stop_name"],
                        "stop_address" to i["address"],
                        "pic_url" to i["pic_url"],
                        "type_stop" to i["type_stop"]
                    )
                }
            }
        }

        val MY_LOCATION = Caches.latLng
        // A later camera move to the departure stop, near the end of this method, replaces this
        // first one.
        moveCameraMap(googleMap, MY_LOCATION, zoom = 12f)

        val STOP = LatLng(stopLat, stopLong)
        // Fetches walking directions from the cached location to the departure stop. The callback
        // removes the previous walking line and adds the new one, taking the first result element
        // as PolylineOptions.
        val url = getApiDirectionsUrl(MY_LOCATION, STOP)
        FetchURL(this) {
            currentPolyline?.remove()
            val options = (it[0] as PolylineOptions).pattern(PATTERN_POLYLINE_ALPHA)
            currentPolyline = map.addPolyline(options)
        }.execute(url, "walking")

        var mIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_baseline_place_red, null)
        var bitmapMe = mIcon?.toBitmap()
        // User marker, with the reverse-geocoded full address as its snippet.
        map.addMarker(
            MarkerOptions()
                .position(MY_LOCATION)
                .title("Saya")
                .snippet(MapUtils.latLngToAddress(this, MY_LOCATION)["full_address"])
                .icon(BitmapDescriptorFactory.fromBitmap(bitmapMe))
        )

        mIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_haltebus_icon, null)
        var bitmapDefault = mIcon?.toBitmap()

        val item = HashMap<String, String>()
        markerOldLatLng = LatLng(stopLat, stopLong)
        val markerStopDeparture = map.addMarker(
            MarkerOptions()
                .position(markerOldLatLng)
                .title(stopName)
                .snippet(stopAddress)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        bitmapDefault
                    )
                )
        )
        // The !! on stopPicUrl, stopName and stopAddress throws when those extras are absent, even
        // though pic_url itself falls back to an empty string.
        markerPhoto.put(markerStopDeparture.id, stopPicUrl!!)
        item["marker_id"] = markerStopDeparture.id
        item["stop_name"] = stopName!!
        item["address"] = stopAddress!!
        item["pic_url"] = stopPicUrl ?: ""
        item["type_stop"] = "departure"
        dataMarkers.add(item)

        // Destination marker, recorded the same way and with the same non-null needs.
        val item2 = HashMap<String, String>()
        markerOldLatLng = LatLng(stopDestLat, stopDestLong)
        val markerStopDestination = map.addMarker(
            MarkerOptions()
                .position(markerOldLatLng)
                .title(stopDestName)
                .snippet(stopDestAddress)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        bitmapDefault
                    )
                )
        )
        markerPhoto.put(markerStopDestination.id, stopDestPicUrl!!)
        item2["marker_id"] = markerStopDestination.id
        item2["stop_name"] = stopDestName!!
        item2["address"] = stopDestAddress!!
        item2["pic_url"] = stopDestPicUrl ?: ""
        item2["type_stop"] = "destination"
        dataMarkers.add(item2)


        var typeStop = "me"
        // User position as a lat,lng string. A clicked marker counts as me only when its position
        // string matches exactly, so a stop at the very same coordinates would also be treated as
        // me.
        mMarker = "${MY_LOCATION.latitude},${MY_LOCATION.longitude}"

        map.setOnMarkerClickListener { m ->
            typeStop =
                if (mMarker == "${m.position.latitude},${m.position.longitude}")
                    "me"
                else
                    "stop"
            val title = m.title
            val snippet = m.snippet
            // The adapter is replaced on every click so that the info window shows this marker's
            // title, snippet and type.
            map.setInfoWindowAdapter(
                HalteInfoWindow(
                    this,
                    markerPhoto,
                    title,
                    snippet,
                    typeStop
                )
            )
            m.showInfoWindow()
            // Returning false also lets the map run its default marker handling.
            false
        }

        // Final camera position: the departure stop at zoom 13.
        moveCameraMap(googleMap, LatLng(stopLat, stopLong), zoom = 13f)

        binding.bottomSheetOrderTicket.textStopDepart.text = stopName.toString()
        binding.bottomSheetOrderTicket.textStopDestination.text =
            stopDestName.toString()
        binding.bottomSheetOrderTicket.textViewEstimateTimeArrival.text =
            stopEta.toString()

        binding.bottomSheetOrderTicket.textViewVehicleRegNo.text = vehicleRegNo.toString()
        binding.bottomSheetOrderTicket.textViewVehicleRegNoResult.text =
            vehicleRegNo.toString()

        // price is still 0 unless prices have already arrived; onTicketPricesLoaded rewrites this
        // label, and whichever runs last decides the text.
        binding.bottomSheetOrderTicket.textViewPriceTicket.text =
            "Rp. ${currencyFormat(price)}"


        // Both photo buttons open the same screen as the info-window click, with the departure or
        // destination extras.
        binding.bottomSheetOrderTicket.imageViewStopDepartPhoto.setOnClickListener {
            startActivity<PhotoStopViewActivity>(
                "stop_name" to stopName,
                "stop_address" to stopAddress,
                "pic_url" to stopPicUrl,
                "type_stop" to "departure"
            )
        }

        binding.bottomSheetOrderTicket.imageViewStopDestinationPhoto.setOnClickListener {
            startActivity<PhotoStopViewActivity>(
                "stop_name" to stopDestName,
                "stop_address" to stopDestAddress,
                "pic_url" to stopDestPicUrl,
                "type_stop" to "destination"
            )
        }
    }

    // Custom Functions -------------------------------------------------

    private fun initViews() {
        binding.imageViewBack.setOnClickListener {
            // Map setup comes first. The view models below are created in the same call, before
            // onResume starts any request, so every listener is in place when results arrive.
            onBackPressed()
        }

        initMap()

        kasproViewModel = ViewModelProvider(
            this,
            kasproViewModelFactory
        ).get(KasproViewModel::class.java)
        kasproViewModel.kasproListener = this

        settingViewModel =
            ViewModelProvider(this, settingViewModelFactory).get(SettingViewModel::class.java)
        ticketViewModel =
            ViewModelProvider(this, ticketViewModelFactory).get(TicketViewModel::class.java)
        pointViewModel =
            ViewModelProvider(this, pointViewModelFactory).get(PointViewModel::class.java)
        finPayViewModel =
            ViewModelProvider(this, finPayViewModelFactory).get(FinPayViewModel::class.java)

        settingViewModel.routeListener = this
        ticketViewModel.orderTicketListener = this
        ticketViewModel.ticketPriceListener = this
        pointViewModel.pointDetailListener = this
        finPayViewModel.paymentListener = this
    }

    private fun initMap() {
        // Requests the map asynchronously, with the result arriving in onMapReady. The cast below
        // needs the fragment's view to exist already, or it throws.
        val supportMapFragment =
            (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).apply {
                getMapAsync(this@OrderTicketBusActivity)
            }
        // Take the parent of the view with id 1 and find the location button (id 2) in it
        val locationButton =
            (supportMapFragment.view?.findViewById<View>("1".toInt())?.parent as View).findViewById<View>(
                "2".toInt()
            )

        // Place it at the bottom right
        val rlp = locationButton.layoutParams as (RelativeLayout.LayoutParams)
        // Clears the top alignment so that the bottom rule takes effect, then leaves 30 px from
        // the right and bottom edges.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        rlp.setMargins(0, 0, 30, 30)
    }

    private fun initBottomSheet() {
        // Starts fully expanded, with the anchor at half the sheet height.
        bottomSheetOrder = AnchorSheetBehaviour.from(binding.bottomSheetOrderTicket.root)
        bottomSheetOrder.state = BottomSheetBehavior.STATE_EXPANDED


        bottomSheetOrder.anchorOffset = 0.5f
        bottomSheetOrder.setAnchorSheetCallback(object : AnchorSheetBehaviour.AnchorSheetCallback {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Bottom padding follows how far the sheet is open, so map controls stay above it;
                // for example, an 800 px sheet at offset 0.5 gives 400 px. All four listed states
                // apply it, and any other state leaves the padding unchanged.
                val mapPadding = bottomSheet.height * slideOffset
                when (bottomSheetOrder.state) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        setMapPaddingBottom(mapPadding)
                    }
                    BottomSheetBehavior.STATE_SETTLING -> {
                        setMapPaddingBottom(mapPadding)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        setMapPaddingBottom(mapPadding)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        setMapPaddingBottom(mapPadding)
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                //Nothing to do.
            }
        })

        binding.bottomSheetOrderTicket.radioGroupTypeTicket.setOnCheckedChangeListener { _, id: Int ->
            when (id) {
                R.id.radio_button_personal_ticket -> {
                    requestTicketType = "p"
                }
                R.id.radio_button_others_ticket -> {
                    requestTicketType = "o"
                }
            }
        }
        // Checking the personal button fires the listener above, so requestTicketType starts as p.
        binding.bottomSheetOrderTicket.radioButtonPersonalTicket.isChecked = true

        binding.bottomSheetOrderTicket.imageViewCountMin.setOnClickListener {
            // The count never goes below 1, and the total is recomputed either way; for example, a
            // price of 5000 with the count going from 3 to 2 gives 10000.
            if (requestTicketCount > 1) requestTicketCount--
            requestTotalPrice =
                (if (requestPaymentMethod == "point") pricePoint else price) * requestTicketCount
            binding.bottomSheetOrderTicket.editTextCountPassenger.setText(requestTicketCount.toString())
            // Gratis is shown only when both the rupiah and the point prices are 0.
            if (price == 0 && pricePoint == 0) {
                binding.bottomSheetOrderTicket.textViewFee.text = "Gratis"
            } else {
                binding.bottomSheetOrderTicket.textViewFee.text =
                    if (requestPaymentMethod == "point") "$requestTotalPrice Poin Teman" else "Rp. ${
                        currencyFormat(requestTotalPrice)
                    }"
            }
        }

        binding.bottomSheetOrderTicket.imageViewCountPlus.setOnClickListener {
            // At 10 the count stays and a warning shows; the total is still recomputed and gives
            // the same value.
            if (requestTicketCount < 10) {
                requestTicketCount++
                binding.bottomSheetOrderTicket.editTextCountPassenger.setText(requestTicketCount.toString())
            } else {
                showAlert(
                    "warning",
                    "Ooops..., maaf, maksimal pembelian 10 tiket !"
                ) {}
            }

            requestTotalPrice =
                (if (requestPaymentMethod == "point") pricePoint else price) * requestTicketCount
            if (price == 0 && pricePoint == 0) {
                binding.bottomSheetOrderTicket.textViewFee.text = "Gratis"
            } else {
                binding.bottomSheetOrderTicket.textViewFee.text =
                    if (requestPaymentMethod == "point") "$requestTotalPrice Poin Teman" else "Rp. ${
                        currencyFormat(requestTotalPrice)
                    }"
            }

        }

        // Applies the default method before any selection. It parses the passenger count field,
        // which must hold integer text or toInt throws, and it uses price as loaded so far.
        setPaymentMethod(requestPaymentMethod)
        // Opens method selection with the current choice; the picked value comes back through
        // onActivityResult.
        binding.bottomSheetOrderTicket.cardViewSelectPaymentMethod.setOnClickListener {
            startActivityForResult<SelectPaymentMethodActivity>(
                REQUEST_SELECT_PAYMENT,
                "current_payment_selected" to requestPaymentMethod
            )
        }

        binding.bottomSheetOrderTicket.buttonOrderBus.setOnClickListener {
            // User data comes from the JSON stored under user_response; the order needs a phone
            // number and an enabled payment method.
            val token = prefs.getString("token", "")
            val userResponse = prefs.getString("user_response", "")
            val user: User =
                Gson().fromJson(userResponse, User::class.java)
            val latLng = Caches.latLng

            if (user.phone.isNullOrEmpty()) {
                showAlert("warning", "Lengkapi Nomor Telepon Anda !") {}
            } else {
                // A missing phone number or a disabled method stops the order with a warning
                // instead of a request.
                if (paymentEnable) doPayment(token!!, user, latLng) else showAlert(
                    "warning",
                    "Metode pembayaran belum tersedia untuk sementara, silahkan pakai metode lain"
                ) {}
            }
        }

        binding.bottomSheetOrderTicket.buttonScanQr.setOnClickListener {
            // Free orders carry their tickets in the order response, paid ones in the payment
            // response.
            val data = if (requestPaymentMethod == "free") ticketData else ticketPaymentResponse?.ticket

            startActivity<ListTicketActivity>(
                "total_ticket" to requestTicketCount,
                "ticket_type" to requestTicketType,
                "ticket_data" to data,
                "from_history" to false,
                "ticket_data_history" to null
            )
        }

    }

    private fun doPayment(token: String, userResponse: User, latLng: LatLng) {
        // Builds the order form for ticketViewModel.order; the response returns through
        // onOrderSuccess or onOrderFailure.
        val data = HashMap<String, String>()

        // Saved so that onOrderSuccess can reuse it for the payment request; a null phone becomes
        // an empty string.
        requestPhoneNumber = userResponse.phone ?: ""
        data["user_id"] = userResponse.id.toString()
        data["ticket_count"] = requestTicketCount.toString()
        data["ticket_type"] = requestTicketType
        // The unit price follows the method: points for point, rupiah otherwise. For example, 2
        // tickets at 5000 send ticket_price 5000 and total_price 10000.
        data["ticket_price"] = if (requestPaymentMethod == "point") pricePoint.toString() else price.toString()
        data["total_price"] = requestTotalPrice.toString()
        // City id and name come from prefs, matching the city used for prices.
        data["city_id"] = prefs.getInt("selected_city_id", -1).toString()
        data["city_name"] = prefs.getString("selected_city_name", "") ?: "---"
        data["from_id"] = stopId.toString()
        data["from_name"] = stopName ?: "--"
        data["destination_id"] = stopDestId.toString()
        data["destination_name"] = stopDestName ?: "---"
        data["payment_method"] = requestPaymentMethod
        data["phone_number"] = requestPhoneNumber
        data["email"] = userResponse.email ?: "---"
        data["imei"] = "00000"
        data["latitude"] = latLng.latitude.toString()
        data["longitude"] = latLng.longitude.toString()
        data["app_id"] = requestAppId

        ticketViewModel.order(token, data)
    }

    private fun setMapPaddingBottom(bottomPadding: Float) {
        // Rounds the float padding to whole pixels; for example, 400.6 gives 401.
        map.setPadding(0, 0, 0, (1.0f * bottomPadding).roundToInt())
    }

    private fun drawRouteLine(
        posisi: List<RoutePointsItem>,
        color: String
    ): PolylineOptions {

        // Builds a clickable 5 px line in the route's color through all the points, adds it to the
        // map and returns the options.
        val polylineOptions = PolylineOptions()
        val latlng = ArrayList<LatLng>()
        latlng.clear()
        polylineOptions.clickable(true)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        polylineOptions.color(Color.parseColor(color))
        polylineOptions.width(5F)
        posisi.forEach {
            // Each point must have both coordinates, or the !! throws.
            val lat = it.latitude!!
            val lng = it.longitude!!
            latlng.add(LatLng(lat, lng))
        }
        polylineOptions.addAll(latlng)
        map.addPolyline(polylineOptions)

        return polylineOptions
    }

    private fun setPaymentMethod(selected: String) {
        // Matching ignores case and stores the lowercased name; any other value changes nothing.
        when (selected.lowercase()) {
            "qris" -> {
                // qris leaves requestTotalPrice at its last value and clears any tint.
                binding.bottomSheetOrderTicket.imageViewLogoPaymentSelected.setImageResource(R.drawable.ic_qris)
                binding.bottomSheetOrderTicket.imageViewLogoPaymentSelected.imageTintList = null
                requestPaymentMethod = selected.lowercase()
            }
            "kaspro" -> {
                binding.bottomSheetOrderTicket.imageViewLogoPaymentSelected.setImageResource(R.drawable.ic_dompet_deman_kaspro)
                requestPaymentMethod = selected.lowercase()
                // The total is the count field times the rupiah price; the field must hold integer
                // text.
                requestTotalPrice = (binding.bottomSheetOrderTicket.editTextCountPassenger.text.toString().toInt()) * price
                Log.d("DEBUG", requestTotalPrice.toString())
            }
            "point" -> {
                binding.bottomSheetOrderTicket.imageViewLogoPaymentSelected.apply {
                    setImageResource(R.drawable.ic_point_teman)
                    setImageTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.colorPrimaryDark
                            )
                        )
                    )
                }
                // For example, 2 passengers at 15 points each give 30.
                requestTotalPrice =
                    (binding.bottomSheetOrderTicket.editTextCountPassenger.text.toString().toInt()) * pricePoint
                requestPaymentMethod = selected.lowercase()
            }
        }
    }

    private fun checkEnable(response: PaymentResponse, requestPaymentMethod: String) {

        // The parameter shadows the field of the same name, so the method checked is the one just
        // returned from selection.
        paymentEnable = checkActivate(response, requestPaymentMethod)

        // The button is disabled only when both prices are 0 and the method is not enabled. In
        // every other case it is enabled, and the click handler still checks paymentEnable.
        if (price == 0 && pricePoint == 0 && !paymentEnable) {
            binding.bottomSheetOrderTicket.buttonOrderBus.isEnabled = false
            binding.bottomSheetOrderTicket.buttonOrderBus.isClickable = false
            showAlert(
                "warning",
                "Metode pembayaran belum tersedia untuk sementara, silahkan pakai metode lain"
            ) {}


        } else {
            binding.bottomSheetOrderTicket.buttonOrderBus.isEnabled = true
            binding.bottomSheetOrderTicket.buttonOrderBus.isClickable = true
        }
    }

    private fun getPriceAndBalance() {
        // The !! throws if prefs return null for the token.
        val token = prefs.getString("token", "")

        ticketViewModel.getPrice(token!!)

        val userResponse = prefs.getString("user_response", "")
        // user_response is parsed as JSON, and a null id is sent as 0.
        val user: User =
            Gson().fromJson(userResponse, User::class.java)

        finPayViewModel.getPayments()

        pointViewModel.myPoint(token, (user.id ?: 0).toString())

        // Kaspro status is requested only for users with a phone number, so for other users
        // isKasproActivated stays false.
        if (!user.phone.isNullOrEmpty()) kasproViewModel.detail(token)
    }

    private fun checkFreePrice() {
        // A ticket that is free in both rupiah and points needs no method: the method becomes
        // free, the selection UI is hidden and ordering is allowed.
        if (price == 0 && pricePoint == 0) {
            requestPaymentMethod = "free"
            binding.bottomSheetOrderTicket.layoutPaymentMethod.gone()
            binding.bottomSheetOrderTicket.cardViewSelectPaymentMethod.gone()
            paymentEnable = true
        } else {
            binding.bottomSheetOrderTicket.layoutPaymentMethod.visible()
            binding.bottomSheetOrderTicket.cardViewSelectPaymentMethod.visible()
        }
    }

    companion object {
        /**
         * Keys matching the intent extras read by the lazy properties above.
         */
        const val ROUTE_SELECTED_POSITION = "route_selected_position"
        const val CITY_ID = "city_id"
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
        const val VEHICLE_REG_NO = "vehicle_reg_no"
    }

}
