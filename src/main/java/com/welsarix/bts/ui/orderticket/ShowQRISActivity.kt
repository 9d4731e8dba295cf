/*
 * Shows the QRIS payment code for one order and switches the screen between the unpaid, paid and
 * expired states reported by the server. onCreate wires the view model's listeners to this
 * activity, and each onResume asks for the payment status of the order id taken from the intent.
 * The status callback stores the ticket list and redraws the QR image, messages and buttons for
 * that state. From the expired state, the recreate button requests a new payment, and its success
 * triggers another status request. The capture, share and print buttons act on the current view
 * and the stored tickets.
 */
package com.welsarix.bts.ui.orderticket

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.ticket.OrderTicketListener
import com.welsarix.bts.data.remote.ticket.OrderTicketResponse
import com.welsarix.bts.data.remote.ticket.PaymentStatusListener
import com.welsarix.bts.data.remote.ticket.PaymentStatusResponse
import com.welsarix.bts.data.remote.ticket.TicketItem
import com.welsarix.bts.data.remote.ticket.TicketPaymentResponse
import com.welsarix.bts.data.remote.ticket.TicketViewModel
import com.welsarix.bts.data.remote.ticket.TicketViewModelFactory
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.databinding.ActivityShowQrisactivityBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.blurEffect
import com.welsarix.bts.utils.checkPermission
import com.welsarix.bts.utils.createBitmap
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.invisible
import com.welsarix.bts.utils.saveBitmap
import com.welsarix.bts.utils.shareCacheDirBitmap
import com.welsarix.bts.utils.takeScreenShoot
import com.welsarix.bts.utils.visible
import com.google.gson.Gson
import org.jetbrains.anko.startActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.io.File

class ShowQRISActivity : BaseActivity(), KodeinAware,
    OrderTicketListener, PaymentStatusListener {

    override val kodein: Kodein by kodein()

    private lateinit var ticketViewModel: TicketViewModel
    private val ticketViewModelFactory: TicketViewModelFactory by instance()

    /**
     * Built on first use, which is the setContentView call in onCreate; NONE skips locking, so it
     * must only be read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShowQrisactivityBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Checked before the whole-window screenshot is written to storage.
     */
    private var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Falls back to -1 when the extra is absent, and that value is still sent as "-1" in the
     * status request.
     */
    private val orderId by lazy { intent.getIntExtra(ORDER_ID, -1) }
    /**
     * Null when the extra is absent; the print button then uses the first ticket's type instead.
     */
    private val ticketType by lazy { intent.getStringExtra(TICKET_TYPE) }

    /**
     * Stays null until the first status response arrives; the print button reads it with !!, so it
     * relies on that response having loaded.
     */
    private var ticketData: List<TicketItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()

    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, so the screen is refreshed each time the
        // activity resumes.
        getPaymentStatus(orderId)

        setupAnim()

    }

    private fun initViews() {
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        // The listeners must be assigned before onResume requests the status; onCreate always runs
        // first, so the lateinit field is set by then.
        ticketViewModel = ViewModelProvider(this, ticketViewModelFactory)
            .get(TicketViewModel::class.java).apply {
                orderTicketListener = this@ShowQRISActivity
                paymentStatusListener = this@ShowQRISActivity
            }

        // The decor root covers the whole window, so the capture includes more than the QRIS
        // layout.
        val rootView = window.decorView.rootView

        // take a screenshot of the whole window and let the media scanner pick it up
        binding.buttonCaptureQris.setOnClickListener {
            // Nothing happens when the permission callback reports a denial.
            checkPermission(this, permissions, { granted ->
                if (granted) {
                    val bitmap = rootView.takeScreenShoot()
                    val file = bitmap.saveBitmap()
                    // A null path means saving failed; the return leaves only this lambda.
                    if (file == null) {
                        Toast.makeText(this, "Tangkap layar gagal", Toast.LENGTH_SHORT).show()
                        return@checkPermission
                    }

                    Toast.makeText(this, "Tangkap layar berhasil $file", Toast.LENGTH_SHORT).show()

                    // On KITKAT and later only the new file is scanned; older versions broadcast a
                    // media-mounted event for the whole external storage directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.data = Uri.fromFile(File(file))
                        sendBroadcast(intent)
                    } else {
                        sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_MOUNTED,
                                Uri.parse("file://" + Environment.getExternalStorageDirectory())
                            )
                        )
                    }
                }
            })
        }

        // capture the QRIS layout and share it using cache dir
        binding.buttonShareQris.apply {
            setOnClickListener { button ->
                if (button.isEnabled && button.isClickable) {
                    try {
                        val bitmap = binding.layoutQris.createBitmap()
                        // This overload takes a file name and a context and returns a Uri. Any
                        // exception from capturing, saving or sharing is only printed.
                        val uri: Uri = bitmap.saveBitmap("qris.jpg", this@ShowQRISActivity)
                        this@ShowQRISActivity.shareCacheDirBitmap(
                            uri,
                            "Scan Kode QRIS ini untuk Pembayaran tiket TemanBus"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        binding.buttonPrintTicket.apply {
            setOnClickListener {
                if (it.isEnabled && it.isClickable) {

                    // Requires ticketData to be non-null, and also non-empty whenever the intent
                    // carried no ticket type.
                    val type = ticketType ?: ticketData!![0].ticketType

                    startActivity<ListTicketActivity>(
                        "total_ticket" to ticketData!!.size,
                        "ticket_type" to type,
                        "ticket_data" to ticketData,
                        "from_history" to false,
                        "ticket_data_history" to null
                    )
                }
            }
        }

    }

    /**
     * Stores the tickets first so that printing uses this response. A payment value other than the
     * three handled leaves the views as they were, with the buttons already hidden by the loading
     * callback.
     */
    private fun setStateQRIS(response: PaymentStatusResponse) {

        ticketData = response.ticket

        binding.imageViewQris.apply {

            // set the image qris
            Glide.with(this).asBitmap().load(response.data?.qris)
                .into(object : CustomTarget<Bitmap>() {
                    // Nothing to release, because the bitmap was set directly on the view.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Every state except "order" shows the code blurred, so a paid or expired
                        // code is never shown sharply.
                        if (response.payment == "order") {
                            setImageBitmap(resource)
                        } else {
                            setImageBitmap(resource.blurEffect(this@ShowQRISActivity))
                        }
                    }
                })
        }

        when (response.payment) {

            "order" -> {

                binding.layoutWarningExpiredQris.gone()
                binding.layoutMessageQris.visible()

                binding.textViewMessageTitle.text = "Silahkan lakukan pembayaran sebelum"
                // Shows "---" when the data or its expiry time is missing.
                binding.textViewSubtitle.text = response.data?.paymentExpired ?: "---"

                binding.buttonRecreateQris.gone()
                binding.buttonCaptureQris.visible()
                binding.buttonShareQris.visible()
                binding.buttonPrintTicket.visible()

            }

            "paid" -> {

                binding.layoutWarningExpiredQris.gone()
                binding.layoutMessageQris.visible()

                binding.textViewMessageTitle.text = "QRIS telah digunakan"
                binding.textViewSubtitle.text = "Terimakasih !"

                // This is the only state where the code enables the print button and makes it
                // clickable, which the click guard needs.
                binding.buttonPrintTicket.apply {
                    isEnabled = true
                    isClickable = true
                    backgroundTintList = ContextCompat.getColorStateList(
                        this@ShowQRISActivity, R.color.colorPrimaryDark
                    )
                }

                binding.layoutWarningPaidQris.visible()
                binding.buttonCaptureQris.gone()
                binding.buttonShareQris.gone()
                binding.buttonPrintTicket.visible()

            }

            "expired" -> {

                binding.layoutWarningExpiredQris.visible()
                binding.layoutMessageQris.visible()

                binding.textViewMessageTitle.text = "Kode QRIS Kadaluarsa"
                binding.textViewSubtitle.text = "Silahkan Buat Ulang QRIS"

                binding.buttonRecreateQris.visible()
                // The listener is set again each time the expired state is applied.
                binding.buttonRecreateQris.setOnClickListener {

                    // Requires a stored user JSON whose phone is non-null, plus a stored token, or
                    // the !! checks throw.
                    val user = Gson().fromJson(
                        getPrefs().getString("user_response", ""),
                        User::class.java
                    )
                    val token = getPrefs().getString("token", "")
                    // On success, onPaymentSuccess requests the status again with the new
                    // payment's id.
                    ticketViewModel.payment(token!!, orderId.toString(), user.phone!!)
                }

                binding.buttonCaptureQris.gone()
                binding.buttonShareQris.gone()
                binding.buttonPrintTicket.gone()
            }

        }
    }

    /**
     * Called whenever loading starts, so no stale action can run; setStateQRIS shows the buttons
     * again for each state.
     */
    private fun hideAllButton() {
        binding.apply {
            buttonShareQris.gone()
            buttonCaptureQris.gone()
            buttonPrintTicket.gone()
            buttonRecreateQris.gone()
        }
    }

    private fun getPaymentStatus(orderId: Int) {
        val token = getPrefs().getString("token", "")
        ticketViewModel.paymentStatus(orderId.toString(), token!!)
    }

    /**
     * Runs on each resume, so the fade repeats every time the screen returns.
     */
    private fun setupAnim() {
        binding.layoutQris.apply {
            fadeIn(3)
        }

        binding.imageViewLogoFinpay.apply {
            fadeIn(3)
        }
    }

    override fun onStartProgress() {
        binding.cardViewLoading.visible()
        hideAllButton()
    }

    /**
     * Makes the QR image visible again after the payment loader hid it.
     */
    override fun onStopProgress() {
        binding.cardViewLoading.gone()
        binding.imageViewQris.visible()
    }

    override fun onPaymentStatusLoaded(response: PaymentStatusResponse) {
        setStateQRIS(response)
    }

    /**
     * Shows the message in an alert whose dismiss action does nothing.
     */
    override fun onFailure(message: String) {
        showAlert("failed", message) {
        }
    }

    /**
     * Hides the old QR image while a new payment is created.
     */
    override fun onStartProgressPayment() {
        binding.cardViewLoading.visible()
        binding.imageViewQris.invisible()
        hideAllButton()
    }

    /**
     * Leaves the QR image hidden; it reappears when the status request that follows a successful
     * payment stops.
     */
    override fun onStopProgressPayment() {
        binding.cardViewLoading.gone()
    }

    /**
     * Uses the id returned by the payment, not the orderId from the intent.
     */
    override fun onPaymentSuccess(response: TicketPaymentResponse) {
        getPaymentStatus(response.data?.id!!)
    }

    override fun onPaymentFailure(message: String) {
        showAlert("failed", message) {
        }
    }

    /**
     * The order callbacks are required by OrderTicketListener but do nothing here.
     */
    override fun onOrderSuccess(response: OrderTicketResponse) {

    }

    override fun onOrderFailure(message: String) {

    }

    override fun onStartProgressOrder() {

    }

    override fun onStopProgressOrder() {

    }

    /**
     * Intent extra keys read by orderId and ticketType.
     */
    companion object {
        const val ORDER_ID = "order_id"
        const val TICKET_TYPE = "ticket_type"
    }
}
