/*
 * Shows three payment options (kaspro, qris and point) and returns the one the user picks to the
 * calling screen through setResult. Each time the screen resumes, it requests the user's point
 * detail. For users with a stored phone it also requests the Kaspro detail, and the payment list
 * request follows that answer; otherwise the payment list is requested directly. Its response
 * builds the list. The fields myPoint, balance, kasproActivated and lastPaymentResponse carry
 * values between these asynchronous callbacks, so the list can be rebuilt whichever of the point
 * or payment answers arrives first.
 */
package com.welsarix.bts.ui.orderticket

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.adapter.PaymentMethodAdapter
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.point.PointDetailListener
import com.welsarix.bts.data.remote.point.PointDetailResponse
import com.welsarix.bts.data.remote.point.PointViewModel
import com.welsarix.bts.data.remote.point.PointViewModelFactory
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
import com.welsarix.bts.databinding.ActivitySelectPaymentMethodBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.checkActivate
import com.welsarix.bts.utils.currencyFormat
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SelectPaymentMethodActivity : BaseActivity(),
    KodeinAware, PaymentListener, KasproListener, PointDetailListener {


    companion object {
        /**
         * Intent extra key for the caller's current choice: "qris" preselects row 1, "point" row
         * 2, and any other value or a missing extra preselects row 0.
         */
        const val CURRENT_PAYMENT_SELECTED = "current_payment_selected"
    }

    override val kodein by kodein()

    private val finPayViewModelFactory: FinPayViewModelFactory by instance()
    private lateinit var finPayViewModel: FinPayViewModel

    private val pointViewModelFactory: PointViewModelFactory by instance()
    private lateinit var pointViewModel: PointViewModel

    private val kasproViewModelFactory: KasproViewModelFactory by instance()
    private lateinit var kasproViewModel: KasproViewModel

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectPaymentMethodBinding.inflate(layoutInflater)
    }

    /**
     * Read once, on first use inside initRecyclerView, and reused for every later rebuild.
     */
    private val currentPaymentSelected by lazy {
        intent.getStringExtra(CURRENT_PAYMENT_SELECTED)
    }

    private var myPoint = 0

    /**
     * Kept so onLoadDetail can rebuild the list with a fresh point count; while it is still null,
     * a point detail only updates myPoint.
     */
    private var lastPaymentResponse: PaymentResponse? = null

    /**
     * Kaspro balance set by onDetailLoaded and shown, currency-formatted, on the Kaspro row.
     */
    private var balance = 0

    /**
     * Set by onDetailLoaded, but initRecyclerView overwrites it from the "kaspro_activated"
     * preference, so the row state and the click check follow the stored flag.
     */
    private var kasproActivated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
    }

    override fun onResume() {
        super.onResume()

        binding.recyclerViewPaymentMethod.fadeIn(3)

        // Both requests start on every resume, so returning to this screen refreshes points and
        // balance; their answers may arrive in either order.
        fetchPriceAndDetailPoint()
        getBalanceFinpay()
    }

    override fun onStartProgress() {
        binding.cardViewLoading.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoading.gone()
    }

    override fun onFailure(message: String) {
    }

    override fun onPaymentLoaded(response: PaymentResponse) {
        lastPaymentResponse = response
        initRecyclerView(response)
    }

    override fun onLoadDetail(response: PointDetailResponse) {
        // A response without a point object gives 0.
        myPoint = response.point?.availablePoint ?: 0
        lastPaymentResponse?.let { initRecyclerView(it) }
    }

    override fun onActivate(response: ActivateKasproResponse) {

    }

    /**
     * getPayments is called from here and onKasproFailure, so for users with a stored phone the
     * payment list is requested only after the Kaspro detail answers, whether or not Kaspro is active.
     */
    override fun onDetailLoaded(response: DetailKasproResponse) {
        getPayments()

        // balance is assigned after getPayments has started, so the Kaspro row shows whatever
        // balance holds when onPaymentLoaded builds the list.
        if (response.success!!) {
            balance = response.data?.balance!!
            kasproActivated = true
        }
    }

    override fun onKasproFailure(message: String) {
        getPayments()
    }

    private fun initViews() {
        binding.imageViewBack.setOnClickListener { onBackPressed() }

        // Each listener is attached as soon as its view model is obtained, before onResume starts
        // any request whose answer must reach this activity.
        kasproViewModel = ViewModelProvider(this, kasproViewModelFactory).get(KasproViewModel::class.java).apply {
            kasproListener = this@SelectPaymentMethodActivity
        }
        finPayViewModel = ViewModelProvider(this, finPayViewModelFactory).get(FinPayViewModel::class.java)
        pointViewModel = ViewModelProvider(this,pointViewModelFactory).get(PointViewModel::class.java)

        finPayViewModel.apply {
            paymentListener = this@SelectPaymentMethodActivity
        }

        pointViewModel.apply {
            pointDetailListener = this@SelectPaymentMethodActivity
        }

    }

    private fun initRecyclerView(response: PaymentResponse) {
        val data = mutableListOf<PaymentData>()

        // Re-read on every build, replacing any value set from the Kaspro detail.
        kasproActivated = getPrefs().getBoolean("kaspro_activated", false)

        // The point row counts as locally active only when a non-empty "user_point_id" is stored.
        val friendActive = !(getPrefs().getString("user_point_id", "")
            .isNullOrEmpty())

        // Each row is enabled only when its local condition holds and checkActivate also reports
        // that name active in the payment response.
        val kasPro = PaymentData(
            "kaspro",
            R.drawable.ic_dompet_deman_kaspro,
            kasproActivated && checkActivate(response, "kaspro"),
            currencyFormat(balance).toString()
        )

        // QRIS has no local condition and no amount to show, so it depends only on the response.
        val qris = PaymentData(
            "qris",
            R.drawable.ic_qris,
            checkActivate(response, "qris"),
            "0"
        )

        val friend = PaymentData(
            "point",
            R.drawable.ic_point_teman,
            friendActive && checkActivate(response, "point"),
            myPoint.toString()
        )

        // The insertion order fixes the positions 0, 1 and 2 that selectedPayment indexes.
        data.add(kasPro)
        data.add(qris)
        data.add(friend)

        // For example, an extra of "point" maps to 2, the third row added above.
        val selectedPayment = when (currentPaymentSelected) {
            "qris" -> 1
            "point" -> 2
            else -> 0
        }

        try {
            binding.recyclerViewPaymentMethod.apply {
                adapter = PaymentMethodAdapter(
                    data,
                    true,
                    selectedPayment
                ) { paymentName ->
                    when (paymentName) {
                        "kaspro" -> {
                            // The check uses the preference-derived flag; when it is false, an
                            // alert with an empty callback is shown and the screen stays open.
                            if (kasproActivated) {
                                sendBackData(paymentName)
                            } else {
                                showAlert("warning", "Kaspro belum Aktif"){

                                }
                            }
                        }
                        "point" -> {
                            // The point id is read again at click time, not taken from
                            // friendActive, so the check uses the value stored at that moment.
                            val idPoint = getPrefs().getString("user_point_id", "")
                            if (!idPoint.isNullOrEmpty()) {
                                sendBackData(paymentName)
                            } else {
                                showAlert("warning", "Point Teman belum Aktif"){

                                }
                            }
                        }
                        else -> sendBackData(paymentName)
                    }
                }
            }
            // findViewHolderForAdapterPosition returns null when that row has no bound view yet.
            // The exception from the !! below is then caught and only printed, and no card is
            // clicked.
            val adapter = binding.recyclerViewPaymentMethod.findViewHolderForAdapterPosition(selectedPayment)
            adapter!!.itemView.findViewById<MaterialCardView>(R.id.itemCardView).performClick()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            print("Error")
        }

    }

    /**
     * The caller receives the chosen name under the "payments" extra with RESULT_OK, and this
     * screen closes.
     */
    private fun sendBackData(paymentName: String) {
        val intent = Intent()
        intent.putExtra("payments",paymentName)
        setResult(RESULT_OK,intent)
        finish()
    }

    private fun fetchPriceAndDetailPoint() {
        val token = getPrefs().getString("token", "")!!
        // The user is parsed from the JSON stored under "user_response"; its id selects whose
        // points are fetched.
        val user = Gson().fromJson(getPrefs().getString("user_response", ""), User::class.java)
        pointViewModel.myPoint(token, user.id.toString())
    }

    private fun getBalanceFinpay() {
        val token= getPrefs().getString("token","")
        val user = Gson().fromJson(getPrefs().getString("user_response", ""), User::class.java)

        // Users without a stored phone never request Kaspro detail, so the payment list is
        // requested directly for them.
        if (!user.phone.isNullOrEmpty()) kasproViewModel.detail(token!!) else getPayments()
    }


    /**
     * The answer returns through onPaymentLoaded, because initViews registered this activity as
     * the payment listener.
     */
    private fun getPayments() {
        finPayViewModel.getPayments()
    }
}
