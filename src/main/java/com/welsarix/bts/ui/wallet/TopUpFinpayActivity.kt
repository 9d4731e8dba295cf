/*
 * Shows the user's Kaspro wallet balance and a list of top-up methods, each opening a bank-choice
 * sheet and then a step-by-step instruction sheet. On creation the activity reads the saved token,
 * registers itself as listener on both view models and requests the profile and the Kaspro detail.
 * Those results arrive through the listener callbacks: the profile supplies the phone number kept
 * in `number`, and the detail fills the balance text. The instruction sheet reads `number` only
 * when a bank is picked, so it shows whatever the profile callback has stored by then.
 */
package com.welsarix.bts.ui.wallet

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.adapter.TopUpAdapter
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.topup.TopUpData
import com.welsarix.bts.data.remote.user.ProfileResponse
import com.welsarix.bts.data.remote.user.UserListener
import com.welsarix.bts.data.remote.user.UserResponse
import com.welsarix.bts.data.remote.user.UserViewModel
import com.welsarix.bts.data.remote.user.UserViewModelFactory
import com.welsarix.bts.data.remote.wallet.kaspro.ActivateKasproResponse
import com.welsarix.bts.data.remote.wallet.kaspro.DetailKasproResponse
import com.welsarix.bts.data.remote.wallet.kaspro.KasproListener
import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModel
import com.welsarix.bts.data.remote.wallet.kaspro.KasproViewModelFactory
import com.welsarix.bts.databinding.ActivityTopUpFinpayBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.currencyFormat
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.makeBold
import com.welsarix.bts.utils.visible
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class TopUpFinpayActivity : BaseActivity(), KodeinAware, KasproListener, UserListener {

    /**
     * The two factories below are resolved through the Kodein container this delegate finds for
     * the activity.
     */
    override val kodein by closestKodein()
    private val kasproViewModelFactory: KasproViewModelFactory by instance()
    private val userViewModelFactory: UserViewModelFactory by instance()

    private lateinit var kasproViewModel: KasproViewModel
    private lateinit var userViewModel: UserViewModel
    /**
     * Holds the user's phone number for the instruction sheets; it stays empty until
     * onProfileLoaded runs.
     */
    var number = ""

    /**
     * Thread-unsafe lazy is enough because the binding is first touched in onCreate on the main
     * thread, which also inflates it before setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTopUpFinpayBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        val string = getString(R.string.ada_beberapa_cara_untuk_isi_ulang_saldo_nfinpay_silahkan_pilih_salah_satu)
        val formattedString = makeBold(string, "Kaspro", R.color.colorAccent)

        binding.textViewTopUpMethod.text = formattedString

        // Falls back to an empty token when none has been saved.
        val token = getPrefs().getString("token", "")

        userViewModel = ViewModelProvider(this, userViewModelFactory)[UserViewModel::class.java]
        // The listener is set before the request, so the profile callback reaches this activity.
        userViewModel.setUserListener(this)
        userViewModel.getProfile(token!!)

        kasproViewModel = ViewModelProvider(this, kasproViewModelFactory)[KasproViewModel::class.java]
        // Assigned before detail() is called so the balance callback is delivered here.
        kasproViewModel.kasproListener = this
        kasproViewModel.detail(token)

        val topUpList = listOf(
            TopUpData(
                R.drawable.ic_top_up_mobile_banking,
                "Mobile Banking"
            ),
            TopUpData(
                R.drawable.ic_top_up_internet_banking,
                "Internet Banking"
            ),
            TopUpData(
                R.drawable.ic_top_up_mobile_banking,
                "SMS Banking"
            ),
            TopUpData(
                R.drawable.ic_top_up_atm,
                "ATM"
            )
        )
        // The position in the list selects the matching bottom sheet
        binding.recyclerViewTopUpMethod.adapter = TopUpAdapter(topUpList) { i, _ ->
            when(i) {
                0 -> {
                    // Each method sheet hands back a type and bank, which go with the current
                    // phone number to the shared instruction sheet.
                    showBottomSheetMobileBanking { type, bank ->
                        showBottomSheetTopUpInstruction(type, bank, number)
                    }
                }

                1 -> {
                    showBottomSheetInternetBanking { type, bank ->
                        showBottomSheetTopUpInstruction(type, bank, number)
                    }
                }

                2 -> {
                    showBottomSheetSMSBanking { type, bank ->
                        showBottomSheetTopUpInstruction(type, bank, number)
                    }
                }

                3 -> {
                    showBottomSheetATM { type, bank ->
                        showBottomSheetTopUpInstruction(type, bank, number)
                    }
                }
            }
        }
    }

    /**
     * The loading card is shown and hidden by both view models, since this activity is the
     * listener for each.
     */
    override fun onStartProgress() {
        binding.cardViewLoading.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoading.gone()
    }

    override fun onDetailLoaded(response: DetailKasproResponse) {
        // When the response does not report success, the balance text is left unchanged.
        if (response.success!!) {
            // The balance is passed through currencyFormat before "Rp " is put in front of it.
            val saldo = response.data?.balance?.let { currencyFormat(it) }
            binding.textViewSaldoKaspro.text = "Rp $saldo"
        }
    }

    override fun onProfileLoaded(response: UserResponse) {
        // Uses "---" when the user or the phone is absent, so `number` is never left null.
        number = response.user?.phone ?: "---"
    }

    override fun onFailure(message: String) {
        // Profile request failures are shown to the user in an alert.
        showAlert("failed", message) {  }
    }

    /**
     * Activation results are not acted on by this screen.
     */
    override fun onActivate(response: ActivateKasproResponse) {

    }

    /**
     * Kaspro failures produce no message here, unlike profile failures.
     */
    override fun onKasproFailure(message: String) {

    }

    /**
     * Profile updates are not acted on by this screen.
     */
    override fun onProfileUpdated(response: ProfileResponse) {

    }

}
