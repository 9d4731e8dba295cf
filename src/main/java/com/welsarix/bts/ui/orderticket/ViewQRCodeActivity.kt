/*
 * Shows one or more ticket QR codes in a swipeable pager, fed from intent extras that hold either
 * current tickets or trip-history tickets. The passenger acts on whichever ticket's page is
 * selected. The ticket type extra sets the mode: type "p" dims the window and offers check-in, and
 * any other value offers share and screenshot instead. Check-in has two stages: sendTicket encodes
 * the ticket number and hands it to the passenger SDK, and only a success status makes checkIn
 * post the ticket, time and location through TicketViewModel. The selectedTicketToCheckIn index,
 * kept in step with the pager, is what every button uses to pick its ticket.
 */
package com.welsarix.bts.ui.orderticket

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.welsarix.bts.adapter.TicketsAdapter
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.prefs
import com.welsarix.bts.data.remote.ticket.CheckInListener
import com.welsarix.bts.data.remote.ticket.CheckInResponse
import com.welsarix.bts.data.remote.ticket.DataItemTripHistory
import com.welsarix.bts.data.remote.ticket.TicketItem
import com.welsarix.bts.data.remote.ticket.TicketViewModel
import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory
import com.welsarix.bts.databinding.ActivityViewQrcodeBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.checkPermission
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.saveBitmap
import com.welsarix.bts.utils.takeScreenShoot
import com.welsarix.bts.utils.visible
import com.alvotia.slbusauthsdk.PelreNoSDKPassenger
import com.alvotia.slbusauthsdk.OnPassengerEventListener
import com.alvotia.slbusauthsdk.SDKConstants
import com.alvotia.slbusauthsdk.TronTicketHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import org.jetbrains.anko.startActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class ViewQRCodeActivity : BaseActivity(), KodeinAware, CheckInListener {

    /**
     * Built lazily without synchronization, which holds as long as it is first read on the main
     * thread, as onCreate does.
     */
    private val binding: ActivityViewQrcodeBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityViewQrcodeBinding.inflate(layoutInflater) }
    override val kodein by kodein()
    /**
     * Chooses which of the two ticket lists backs the buttons; when false, ticketData is the list
     * the buttons read.
     */
    private val fromHistory: Boolean by lazy { intent.getBooleanExtra(FROM_HISTORY, false) }
    private val ticketData: ArrayList<TicketItem>? by lazy { intent.getParcelableArrayListExtra<TicketItem>(
            TICKET_DATA) }
    private val ticketDataHistory: ArrayList<DataItemTripHistory>? by lazy { intent.getParcelableArrayListExtra<DataItemTripHistory>(
            TICKET_DATA_HISTORY) }
    private val ticketType: String? by lazy { intent.getStringExtra(TICKET_TYPE) }
    /**
     * Page to open first; defaults to the first ticket.
     */
    private val selectedTicket: Int by lazy { intent.getIntExtra(SELECTED_TICKET, 0) }
    /**
     * Index of the page on screen, updated by the pager callback and the next button; starts at 0
     * until the pager reports a selection.
     */
    private var selectedTicketToCheckIn: Int = 0

    /**
     * Created on the first check-in attempt by initSDKSlabs, not in onCreate, so any use must pass
     * the isInitialized check in sendTicket.
     */
    private lateinit var bustAuthSdkPassenger: PelreNoSDKPassenger
    private lateinit var ticketViewModel: TicketViewModel

    /**
     * Both are requested together before a screenshot is written to storage.
     */
    private var permissions =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private val ticketViewModelFactoy: TicketViewModelFactory by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only personal tickets (type "p") dim what lies behind the window; the flag is set before
        // the content view is attached.
        if (ticketType == "p") window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        setContentView(binding.root)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartProgress() {
        binding.cardViewLoading.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoading.gone()
    }

    /**
     * Falls back to a fixed default text when the server response carries no message.
     */
    override fun onCheckInSuccess(response: CheckInResponse) {
        val msg = response.message
        showAlert("success", msg ?: "Berhasil check in", listener = {})
    }

    override fun onFailure(message: String) {
        showAlert("failed", message, listener = {})
    }

    private fun initViews() {
        binding.imageViewBack.setOnClickListener { onBackPressed() }

        // Registering the activity as the check-in listener routes the results of
        // ticketViewModel.checkIn to the listener overrides above, which toggle the loading card
        // and show alerts.
        ticketViewModel = ViewModelProvider(this, ticketViewModelFactoy).get(TicketViewModel::class.java)
        ticketViewModel.checkInListener = this

        val viewPagerTickets = binding.viewPagerTickets
        viewPagerTickets.fadeIn(3)
        // Every page selection, whether from a swipe, the jump to selectedTicket or the next
        // button, lands here, so check-in and share use the ticket that is on screen.
        viewPagerTickets.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedTicketToCheckIn = position
            }
        })
        // orEmpty lets the adapter accept a missing list; the close callback finishes the activity
        // only when it receives true.
        viewPagerTickets.adapter = TicketsAdapter(
                isFromHistoryTicket = fromHistory,
                ticketList = ticketData.orEmpty(),
                ticketHistoryList = ticketDataHistory.orEmpty(),
                onCloseClicked = { if (it) finish() }
        )
        // Called after the adapter is set so the index can be resolved; ViewPager2 clamps it to
        // the adapter's range.
        viewPagerTickets.setCurrentItem(selectedTicket)

        binding.textViewTicketType.text = if (ticketType == "p") {
            "Tiket Untuk Pribadi"
        } else {
            "Tiket Untuk Orang Lain"
        }
        // Check-in and the share/screenshot pair never show together: personal tickets only check
        // in, others only share or capture.
        if (ticketType == "p") {
            binding.buttonShare.gone()
            binding.buttonCaptureScreen.gone()
            binding.buttonCheckIn.visible()
        } else {
            binding.buttonCheckIn.gone()
            binding.buttonShare.visible()
            binding.buttonCaptureScreen.visible()
        }
        binding.buttonCheckIn.setOnClickListener {
            // Only type "p" reacts; the index picks from the list matching fromHistory, and that
            // list must be present and the ticket must have a number.
            when (ticketType) {
                "p" -> {
                    if (fromHistory) {
                        sendTicket(ticketDataHistory!![selectedTicketToCheckIn].ticketNumber!!)
                    } else {
                        sendTicket(ticketData!![selectedTicketToCheckIn].ticketNumber!!)
                    }
                }
            }
        }
        // Captured once here; the click handler screenshots the whole window, pager and buttons
        // included.
        val rootView = window.decorView.rootView
        binding.buttonCaptureScreen.setOnClickListener {
            // The screenshot is taken only when the permission callback receives true.
            checkPermission(this, permissions) {
                if (it) {
                    val imgPath = rootView.takeScreenShoot().saveBitmap()
                    // A null path means saving failed; the early return skips the success toast
                    // and the media-scan broadcast.
                    if (imgPath == null) {
                        Toast.makeText(this, "Tangkap layar gagal", Toast.LENGTH_SHORT).show()
                        return@checkPermission
                    }
                    Toast.makeText(this, "Tangkap layar berhasil $imgPath", Toast.LENGTH_SHORT).show()

                    // The broadcast makes the new image visible to gallery apps: API 19 and later
                    // scan just the saved file, older versions announce the whole external storage
                    // root.
                    if (Build.VERSION.SDK_INT >= 19) {
                        val intent = (android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE))
                        intent.data = android.net.Uri.fromFile(java.io.File(imgPath))
                        sendBroadcast(intent)
                    } else {
                        sendBroadcast(
                                android.content.Intent(
                                        android.content.Intent.ACTION_MEDIA_MOUNTED, android.net.Uri.parse(
                                        "file://" + android.os.Environment.getExternalStorageDirectory()
                                )
                                )
                        )
                    }
                }
            }
        }

        if (fromHistory) {
            // The next button appears only when there is more than one ticket to step through.
            if (ticketDataHistory!!.size > 1) binding.buttonNextQr.visible() else binding.buttonNextQr.gone()
            binding.buttonNextQr.setOnClickListener {
                // Advances one page and stops at the last one: with three tickets, index 2 ignores
                // further clicks.
                if (selectedTicketToCheckIn < ticketDataHistory!!.size - 1) {
                    selectedTicketToCheckIn += 1
                    binding.viewPagerTickets.setCurrentItem(selectedTicketToCheckIn, true)
                }
            }
            binding.buttonShare.setOnClickListener {
                // Opens the share screen with the selected ticket's number under the extra key
                // qr_code.
                startActivity<ShareQRCodeActivity>("qr_code" to ticketDataHistory!![selectedTicketToCheckIn].ticketNumber)
            }
        } else {
            // Same navigation and sharing as the history branch, but over ticketData.
            if (ticketData!!.size > 1) binding.buttonNextQr.visible() else binding.buttonNextQr.gone()
            binding.buttonNextQr.setOnClickListener {
                if (selectedTicketToCheckIn < ticketData!!.size - 1) {
                    selectedTicketToCheckIn += 1
                    binding.viewPagerTickets.setCurrentItem(selectedTicketToCheckIn, true)
                }
            }
            binding.buttonShare.setOnClickListener {
                startActivity<ShareQRCodeActivity>("qr_code" to ticketData!![selectedTicketToCheckIn].ticketNumber)
            }
        }
    }

    /**
     * Gets the passenger SDK instance for this activity and attaches an error listener; only
     * network and invalid-token errors raise an alert, and other error codes are ignored.
     */
    private fun initSDKSlabs() {
        val sdkToken = "SLPelreNoPassenger:YOUR_SDK_TOKEN"
        bustAuthSdkPassenger =
                PelreNoSDKPassenger.getInstance(this, sdkToken)
        bustAuthSdkPassenger.apply {
            setOnPassengerEventListener(object : OnPassengerEventListener(this@ViewQRCodeActivity) {
                override fun onSDKError(error: Int) {
                    when (error) {
                        SDKConstants.NETWORK_ERROR -> {
                            showAlert("failed", "Network Error", listener = {})
                        }
                        SDKConstants.INVALID_SDK_TOKEN -> {
                            showAlert("failed", "Invalid SDK Token", listener = {})
                        }
                    }
                }
            })
        }
    }

    private fun sendTicket(ticket: String) {
        // Creates the SDK on the first ticket send; later sends reuse the same instance.
        if (!::bustAuthSdkPassenger.isInitialized) initSDKSlabs()
        // Encode the ticket number into the TRON format
        try {
            // An encoding failure throws InvalidFormatException, caught below and shown as an
            // alert before anything is sent.
            val encryptedTicket = TronTicketHandler.encode(ticket)

            Toast.makeText(this, "Sending Ticket...", Toast.LENGTH_SHORT).show()

            // Send ticket
            val status = bustAuthSdkPassenger.sendTicket(encryptedTicket)
            Log.d("DEBUG", "status : $status")

            // The status is already known when sendTicket returns; the Handler only delays the
            // reaction by one second on the main looper. Only SUCCESS leads to the server
            // check-in; the other listed statuses are just logged, and any unlisted status does
            // nothing.
            Handler().postDelayed({
                // Boarding status returned by the SDK
                when (status) {
                    SDKConstants.SUCCESS -> {
                        // This alert reflects the SDK status only; the server's answer arrives
                        // separately through the listener callbacks.
                        checkIn(ticket)
                        showAlert("success", "Success!", listener = {})
                    }
                    SDKConstants.BOARDING_IN_PROCESSING -> Log.d("DEBUG", "BOARDING IN PROCESSING")
                    SDKConstants.BOARDING_ALREADY_STARTED -> Log.d("DEBUG", "BOARDING ALREADY STARTED")
                    SDKConstants.INVALID_TICKET_LENGTH -> Log.d("DEBUG", "INVALID TICKET LENGTH")
                }
            }, 1000)
        } catch (e: TronTicketHandler.InvalidFormatException) {
            showAlert("failed", "Invalid Ticket Format !", listener = {})
        }
    }

    private fun checkIn(ticketNumber: String) {
        // Uses the cached location; the coordinate becomes "lat,lng", so latitude -6.2 and
        // longitude 106.8 give "-6.2,106.8".
        val latitude = Caches.latLng.latitude.toString()
        val longitude = Caches.latLng.longitude.toString()
        val token = prefs.getString("token", "")
        val cal: Calendar = Calendar.getInstance()
        // Device-local time as year-month-day, then 24-hour time with seconds, formatted with the
        // default locale.
        val dateTime: String =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.time)

        // Form fields sent with the check-in: telpo_id and imei are fixed values, and the rest
        // come from this ticket, the clock and the location.
        val param = HashMap<String, String>()
        param["ticket_number"] = ticketNumber
        param["date_time"] = dateTime
        param["telpo_id"] = "1"
        param["imei"] = "24357688900r898774736"
        param["coordinate"] = "$latitude,$longitude"

        ticketViewModel.checkIn(token!!, param)
    }

    companion object {
        /**
         * Intent extra keys; callers starting this activity must use them, and a TICKET_TYPE of
         * "p" selects the personal-ticket mode.
         */
        const val FROM_HISTORY = "from_history"
        const val TICKET_DATA = "ticket_data"
        const val TICKET_DATA_HISTORY = "ticket_data_history"
        const val TICKET_TYPE = "ticket_type"
        const val SELECTED_TICKET = "selected_ticket"
    }

}
