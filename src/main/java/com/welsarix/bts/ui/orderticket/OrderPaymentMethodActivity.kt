/*
 * Lets the user choose a ticket count, a ticket type and a payment method, then places the order
 * and moves to the next screen. On each resume it requests ticket prices, the point balance and,
 * when the stored user has a phone number, the kaspro wallet detail; the kaspro callbacks then
 * request the payment list, which builds the method adapter. The price callback, the count buttons
 * and the adapter callback all share the price and count fields, and each recomputes
 * requestTotalPrice as count times the unit price of the selected method. The buy button calls
 * doPayment, which posts the order. onOrderSuccess then either opens the ticket list for free
 * orders or requests payment, and onPaymentSuccess picks the next screen by payment method. View
 * models are created in initViews from onCreate, so they exist before onResume uses them.
 */
package com.welsarix.bts.ui.orderticket

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.adapter.PaymentMethodAdapter
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.prefs
import com.welsarix.bts.data.remote.point.PointDetailListener
import com.welsarix.bts.data.remote.point.PointDetailResponse
import com.welsarix.bts.data.remote.point.PointViewModel
import com.welsarix.bts.data.remote.point.PointViewModelFactory
import com.welsarix.bts.data.remote.ticket.OrderTicketListener
import com.welsarix.bts.data.remote.ticket.OrderTicketResponse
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
import com.welsarix.bts.data.remote.wallet.payment.PaymentData
import com.welsarix.bts.data.remote.wallet.payment.PaymentResponse
import com.welsarix.bts.databinding.ActivityOrderPaymentMethodBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.checkActivate
import com.welsarix.bts.utils.currencyFormat
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.makeBold
import com.welsarix.bts.utils.visible
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.jetbrains.anko.startActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Implements five listener interfaces; initViews assigns this activity as the listener on each
 * view model, so every network result arrives through the override methods below.
 */
class OrderPaymentMethodActivity : BaseActivity(), KodeinAware, TicketPriceListener,
    OrderTicketListener, PointDetailListener, PaymentListener, KasproListener {

    override val kodein by kodein()
    /**
     * Built on first access without synchronisation, so it must only be read on the main thread;
     * onCreate touches it first through setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderPaymentMethodBinding.inflate(layoutInflater)
    }
    private val ticketViewModelFactory: TicketViewModelFactory by instance()
    private lateinit var ticketViewModel: TicketViewModel
    private val pointViewModelFactory: PointViewModelFactory by instance()
    private lateinit var pointViewModel: PointViewModel
    private val finpayViewModelFactory: FinPayViewModelFactory by instance()
    private lateinit var finPayViewModel: FinPayViewModel
    private val kasproViewModelFactory: KasproViewModelFactory by instance()
    private lateinit var kasproViewModel: KasproViewModel

    /**
     * Set to true by a successful kaspro detail, then overwritten from the "kaspro_activated"
     * preference when the payment list is built; the buy button reads whichever value was written
     * last.
     */
    private var isKasproActivated: Boolean = false
    private var kasproBalance: Int = 0
    /**
     * Available points from the point detail response, 0 until it arrives; compared with
     * requestTotalPrice before a point payment and shown as the point balance when the list is
     * built.
     */
    private var myPoint: Int = 0
    /**
     * Rupiah unit price, while pricePoint is the unit price in points; both being 0 is the rule
     * this screen uses for a free ticket.
     */
    private var price = 0
    private var pricePoint = 0
    /**
     * Kept between 1 and 10 by the minus and plus buttons.
     */
    private var requestTicketCount: Int = 1
    /**
     * "p" for a personal ticket and "o" for others, set by the radio group and sent as
     * ticket_type.
     */
    private var requestTicketType: String = "p"
    /**
     * Count times the unit price of the selected method, so it holds points when the method is
     * "point" and rupiah otherwise.
     */
    private var requestTotalPrice: Int = 0
    /**
     * Matches the adapter's first entry, which is kaspro and selected by default;
     * initRecyclerViewPayments resets it to this value each time the list is rebuilt.
     */
    private var requestPaymentMethod: String = "kaspro"
    private val requestAppId: String = "YOUR_APP_ID"
    /**
     * Filled by doPayment and reused by onOrderSuccess as the phone number for the payment
     * request.
     */
    private var requestPhoneNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so balances and prices are fresh after returning from
        // another screen.
        getDetailKaspro()
        fetchPriceAndDetailPoint()
    }

    /**
     * Shows the loading card and the loadedPayment view; onStopProgress hides only the card, and
     * loadedPayment is hidden once the payment list arrives in onPaymentLoaded.
     */
    override fun onStartProgress() {
        visible(binding.cardViewLoading)
        visible(binding.loadedPayment)
    }

    override fun onStopProgress() {
        gone(binding.cardViewLoading)
    }

    override fun onStartProgressOrder() {
        visible(binding.cardViewLoading)
    }

    override fun onStopProgressOrder() {
        gone(binding.cardViewLoading)
    }

    /**
     * A successful detail marks kaspro active and stores its balance for the kaspro entry in the
     * payment list.
     */
    override fun onDetailLoaded(response: DetailKasproResponse) {
        if (response.success!!) {
            isKasproActivated = true
            kasproBalance = response.data?.balance!!
        }
        // The payment list is requested after every kaspro detail response, and also when that
        // request fails, so the list is built whether or not kaspro is active.
        getPayments()
    }

    /**
     * Hides the loadedPayment view shown by onStartProgress and builds the method list from the
     * response.
     */
    override fun onPaymentLoaded(response: PaymentResponse) {
        gone(binding.loadedPayment)
        initRecyclerViewPayments(response)
    }

    /**
     * The token is read here for the second request. A free order goes straight to the ticket list
     * with the tickets in the response; any other order requests payment with the new order id and
     * the saved phone number, and that result arrives in onPaymentSuccess or onPaymentFailure.
     */
    override fun onOrderSuccess(response: OrderTicketResponse) {
        val token: String? = prefs.getString("token", "")
        if (response.status!!) {
            if (response.order?.paymentMethod == "free") {
                startActivity<ListTicketActivity>(
                    "total_ticket" to response.order?.ticketCount?.toInt(),
                    "ticket_type" to requestTicketType,
                    "ticket_data" to response.data,
                    "from_history" to false,
                    "ticket_data_history" to null
                )
            } else {
                ticketViewModel.payment(
                    token!!,
                    response.order?.id.toString(),
                    requestPhoneNumber
                )
            }
        } else {
            showAlert("failed", "Order Gagal !") {}
        }
    }

    override fun onOrderFailure(message: String) {
        showAlert("failed", message) {}
    }

    /**
     * Falls back to 0 points when the response has no point detail.
     */
    override fun onLoadDetail(response: PointDetailResponse) {
        myPoint = response.point?.availablePoint ?: 0
    }

    override fun onStartProgressPayment() {
        visible(binding.cardViewLoading)
    }

    override fun onStopProgressPayment() {
        gone(binding.cardViewLoading)
    }

    /**
     * Kaspro and point payments come back with tickets, so the ticket list opens; any other
     * method, including qris, opens the QRIS screen with the order id.
     */
    override fun onPaymentSuccess(response: TicketPaymentResponse) {
        when (response.data?.paymentMethod) {
            "kaspro", "point" -> {
                startActivity<ListTicketActivity>(
                    "total_ticket" to response.data?.ticketCount,
                    "ticket_type" to requestTicketType,
                    "ticket_data" to response.ticket,
                    "from_history" to false,
                    "ticket_data_history" to null
                )
            }
            else -> {
                startActivity<ShowQRISActivity>(
                    "order_id" to response.data?.id,
                    "ticket_type" to requestTicketType
                )
            }
        }
    }

    override fun onPaymentFailure(message: String) {
        showAlert("failed", message) {}
    }

    /**
     * The selected city id defaults to -1. When no city matches, both prices fall back to 0 and
     * the screen treats the ticket as free.
     */
    override fun onTicketPricesLoaded(response: TicketPriceResponse) {
        val selectedCityId: Int = prefs.getInt("selected_city_id", -1)
        price = response.cities?.find { city -> city.id == selectedCityId }?.price ?: 0
        pricePoint = response.cities?.find { city -> city.id == selectedCityId }?.pricePoint ?: 0
        // Priced in the selected method's unit; for example 3 tickets at 5000 give 15000 in rupiah.
        requestTotalPrice =
            requestTicketCount * if (requestPaymentMethod == "point") pricePoint else price

        // The price label reads "Gratis" whenever the rupiah price is 0, even if a point price
        // exists.
        val priceFormat: String = if (price == 0) "Gratis" else "Rp. ${currencyFormat(price)}"
        val priceFormatPoint: String = "$pricePoint Point Teman"

        binding.apply {
            textViewPrice.text = priceFormat
            textViewPricePoint.text = priceFormatPoint
            // The fee shows the total for the current count in the selected method's unit.
            textViewFee.text =
                if (price == 0 && pricePoint == 0) "Gratis"
                else if (requestPaymentMethod == "point") "$requestTotalPrice Poin Teman"
                else "Rp. ${currencyFormat(requestTotalPrice)}"
        }
        // Hides the payment method section when both prices are 0 and shows it otherwise.
        checkFreePrice()
    }

    override fun onFailure(message: String) {
        showAlert("failed", message) {}
    }

    private fun initViews() {
        binding.apply {
            imageViewBack.setOnClickListener {
                onBackPressed()
            }

            // Each view model comes from a ViewModelProvider scoped to this activity, so a
            // recreated activity gets the same instance; the listener is reassigned to the current
            // activity.
            kasproViewModel =
                ViewModelProvider(this@OrderPaymentMethodActivity, kasproViewModelFactory)
                    .get(KasproViewModel::class.java)
            kasproViewModel.kasproListener = this@OrderPaymentMethodActivity
            ticketViewModel =
                ViewModelProvider(this@OrderPaymentMethodActivity, ticketViewModelFactory)
                    .get(TicketViewModel::class.java)
            ticketViewModel.orderTicketListener = this@OrderPaymentMethodActivity
            ticketViewModel.ticketPriceListener = this@OrderPaymentMethodActivity
            pointViewModel =
                ViewModelProvider(this@OrderPaymentMethodActivity, pointViewModelFactory)
                    .get(PointViewModel::class.java)
            pointViewModel.pointDetailListener = this@OrderPaymentMethodActivity
            finPayViewModel =
                ViewModelProvider(this@OrderPaymentMethodActivity, finpayViewModelFactory)
                    .get(FinPayViewModel::class.java)
            finPayViewModel.paymentListener = this@OrderPaymentMethodActivity

            val termsOrderTicket: String =
                resources.getString(R.string.dengan_ini_saya_setuju_mematuhi_syarat_dan_ketentuan_pemesanan_tiket_termasuk_pembayaran_dan_mematuhi_semua_peraturan_dan_batasan_mengenai_ketersediaan_tarif_atau_layanan)
            val termsOrderTicketStyle =
                makeBold(termsOrderTicket, "Tiket", R.color.colorPrimaryDark)
            textViewTermsOrderTicket.text = termsOrderTicketStyle

            // Finishing after starting CancelOrderActivity keeps this screen out of the back
            // stack.
            buttonCancelOrder.setOnClickListener {
                startActivity<CancelOrderActivity>()
                finish()
            }

            val calendar: Calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            // Shows today's date as day, short month name and year, using the device locale.
            textViewDatePurchase.text = simpleDateFormat.format(calendar.time)

            // setup default checked
            radioGroupTypeTicket.check(R.id.radio_button_personal_ticket)

            // radio group check changed
            radioGroupTypeTicket.setOnCheckedChangeListener { _, optionId: Int ->
                when (optionId) {
                    // Matches the field's initial "p". The default check above runs before this
                    // listener is set, so the listener does not fire for it.
                    R.id.radio_button_personal_ticket -> {
                        requestTicketType = "p"
                    }
                    R.id.radio_button_others_ticket -> {
                        requestTicketType = "o"
                    }
                }
            }

            // The count never drops below 1, but the total and fee are recomputed on every tap;
            // for example, 2 tickets in point mode at 50 points each become 1 ticket, shown as "50
            // Poin Teman".
            imageViewCountMin.setOnClickListener {
                if (requestTicketCount > 1) {
                    requestTicketCount--
                }
                requestTotalPrice =
                    requestTicketCount * if (requestPaymentMethod == "point") pricePoint else price
                editTextCountPassenger.setText(requestTicketCount.toString())
                if (price == 0 && pricePoint == 0) {
                    textViewFee.text = "Gratis"
                } else {
                    textViewFee.text =
                        if (requestPaymentMethod == "point") "$requestTotalPrice Poin Teman" else "Rp. ${currencyFormat(
                            requestTotalPrice
                        )}"
                }
            }

            // plus ticket
            imageViewCountPlus.setOnClickListener {
                // At 10 tickets the count stays the same, a warning is shown and the total is
                // recomputed unchanged; for example, 9 tickets at 5000 become 10 tickets and a
                // total of 50000.
                if (requestTicketCount < 10) {
                    requestTicketCount++
                } else {
                    showAlert("warning", "Oops.., maaf, maksimal pembelian 10 tiket !") {}
                }
                requestTotalPrice =
                    requestTicketCount * if (requestPaymentMethod == "point") pricePoint else price
                editTextCountPassenger.setText(requestTicketCount.toString())
                if (price == 0 && pricePoint == 0) {
                    textViewFee.text = "Gratis"
                } else {
                    textViewFee.text =
                        if (requestPaymentMethod == "point") "$requestTotalPrice Poin Teman" else "Rp. ${currencyFormat(
                            requestTotalPrice
                        )}"
                }
            }

            // A phone number is required first. A free ticket then orders at once; otherwise the
            // selected method decides, and a method other than kaspro, qris or point does nothing.
            buttonBuyTicket.setOnClickListener {
                val token: String? = prefs.getString("token", "")
                val userResponse: User = Gson().fromJson(
                    prefs.getString("user_response", ""),
                    User::class.java
                )
                val userLatLng: LatLng = Caches.latLng

                if (userResponse.phone.isNullOrEmpty()) {
                    showAlert("warning", "Lengkapi Nomor Telepon Anda !") {}
                } else {
                    // When both prices are 0, the order goes through as free whatever method is
                    // selected.
                    if (price == 0 && pricePoint == 0) { // Free Ticket
                        doPayment(true, token!!, userResponse, userLatLng) // do payment
                    } else {
                        when (requestPaymentMethod) {
                            "kaspro" -> {
                                // Kaspro orders need isKasproActivated, which
                                // initRecyclerViewPayments takes from preferences.
                                if (isKasproActivated) {
                                    doPayment(false, token!!, userResponse, userLatLng) // do payment
                                } else {
                                    showAlert(
                                        "warning",
                                        "Kaspro kamu belum aktif, aktifkan terlebih dahulu !"
                                    ) {}
                                }
                            }

                            "qris" -> {
                                doPayment(false, token!!, userResponse, userLatLng) // do payment
                            }

                            "point" -> {
                                // A point order needs a stored point id and enough points; for
                                // example, myPoint 120 against a total of 150 shows the "not
                                // enough" alert.
                                val pointId: String? =
                                    prefs.getString("user_point_id", "")

                                if (pointId.isNullOrEmpty()) {
                                    showAlert(
                                        "warning",
                                        "Point Teman kamu belum aktif, aktifkan terlebih dahulu !"
                                    ) {}
                                } else {
                                    if (myPoint < requestTotalPrice) {
                                        showAlert(
                                            "warning",
                                            "Poin Teman kamu tidak cukup !"
                                        ) {}
                                    } else {
                                        doPayment(false, token!!, userResponse, userLatLng)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the order form from the current fields and sends it, with the result arriving in
     * onOrderSuccess or onOrderFailure. ticket_price is the unit price in the selected method's
     * unit, and total_price is the already computed requestTotalPrice.
     */
    private fun doPayment(
        isFree: Boolean,
        token: String,
        userResponse: User,
        userLatLng: LatLng
    ) {
        val params: HashMap<String, String> = hashMapOf()
        // Saved in the field because onOrderSuccess needs the same phone number for the payment
        // request.
        requestPhoneNumber = userResponse.phone ?: ""
        params["user_id"] = userResponse.id.toString()
        params["ticket_count"] = "$requestTicketCount"
        params["ticket_type"] = "$requestTicketType"
        params["ticket_price"] =
            (if (requestPaymentMethod == "point") pricePoint else price).toString()
        params["total_price"] = "$requestTotalPrice"
        // Sends -1 when no city has been selected.
        params["city_id"] = "${prefs.getInt("selected_city_id", -1)}"
        params["city_name"] = prefs.getString("selected_city_name", "") ?: "---"
        params["payment_method"] =
            if (isFree) "free" else requestPaymentMethod
        params["phone_number"] = requestPhoneNumber
        params["email"] = userResponse.email!!
        params["imei"] = "00000"
        params["latitude"] = "${userLatLng.latitude}"
        params["longitude"] = "${userLatLng.longitude}"
        params["app_id"] = requestAppId

        ticketViewModel.order(token, params)
    }

    /**
     * Resets the method to kaspro to match defaultSelected = 0, then lists two entries, kaspro and
     * point. Each entry is enabled only when both its user-side flag and checkActivate on the
     * response are true.
     */
    private fun initRecyclerViewPayments(response: PaymentResponse) {
        requestPaymentMethod = "kaspro"

        val pointId = prefs.getString("user_point_id", "")
        val isPointActive = !pointId.isNullOrEmpty()
        // Replaces any value set by onDetailLoaded with the stored preference.
        isKasproActivated = prefs.getBoolean("kaspro_activated", false)

        Log.d("DEBUG", "$isKasproActivated")
        Log.d("DEBUG", "${checkActivate(response, "kaspro")}")

        binding.recyclerViewPaymentMethod.adapter = PaymentMethodAdapter(
            listPayment = arrayListOf<PaymentData>().apply {
                add(
                    PaymentData(
                        name = "kaspro",
                        icon = R.drawable.ic_dompet_deman_kaspro,
                        isActivated = isKasproActivated && checkActivate(response, "kaspro"),
                        balance = "${currencyFormat(kasproBalance)}"
                    )
                )
                add(
                    PaymentData(
                        name = "point",
                        icon = R.drawable.ic_point_teman,
                        isActivated = isPointActive && checkActivate(
                            response,
                            "point"
                        ),
                        balance = "$myPoint"
                    )
                )
            },
            fromSelectPayment = false,
            defaultSelected = 0
        ) { selectedPayment ->
            Log.d("DEBUG", "selected payment $selectedPayment")
            requestPaymentMethod = selectedPayment
            requestTotalPrice =
                requestTicketCount * if (requestPaymentMethod == "point") pricePoint else price
            binding.textViewFee.text =
                if (requestPaymentMethod == "point") "$requestTotalPrice Poin Teman" else "Rp. ${currencyFormat(
                    requestTotalPrice
                )}"
        }
    }

    /**
     * Requests ticket prices and the user's point detail with the stored token and the user id
     * from the cached user JSON.
     */
    private fun fetchPriceAndDetailPoint() {
        val token: String? = prefs.getString("token", "")
        val userResponse: User =
            Gson().fromJson(prefs.getString("user_response", ""), User::class.java)
        ticketViewModel.getPrice(token!!)
        pointViewModel.myPoint(token, userResponse.id.toString())
    }

    private fun getBalanceFinpay() {
        val token: String? = prefs.getString("token", "")
        val userResponse: User =
            Gson().fromJson(prefs.getString("user_response", ""), User::class.java)
        if (!userResponse.phone.isNullOrEmpty()) {
            finPayViewModel.getBalance(token!!, userResponse.phone)
        }
    }

    /**
     * The kaspro detail is requested only when the cached user has a phone number; otherwise
     * neither kaspro callback runs, so getPayments is not triggered from this path.
     */
    private fun getDetailKaspro() {
        val token: String? = prefs.getString("token", "")
        val userResponse: User =
            Gson().fromJson(prefs.getString("user_response", ""), User::class.java)

        if (!userResponse.phone.isNullOrEmpty()) {
            kasproViewModel.detail(token!!)
        }
    }

    private fun getPayments() {
        finPayViewModel.getPayments()
    }

    /**
     * Uses the same both-zero rule as the buy button to hide or show the title, list and divider
     * of the payment method section.
     */
    private fun checkFreePrice() {
        if (price == 0 && pricePoint == 0) {
            gone(binding.textViewPaymentMethod)
            gone(binding.recyclerViewPaymentMethod)
            gone(binding.imageViewDividerPayment)
        } else {
            visible(binding.textViewPaymentMethod)
            visible(binding.recyclerViewPaymentMethod)
            visible(binding.imageViewDividerPayment)
        }
    }

    override fun onActivate(response: ActivateKasproResponse) {

    }

    /**
     * After the alert, the payment list is still requested so the user can choose a method.
     */
    override fun onKasproFailure(message: String) {
        showAlert("failed", message) {}
        getPayments()
    }

}
