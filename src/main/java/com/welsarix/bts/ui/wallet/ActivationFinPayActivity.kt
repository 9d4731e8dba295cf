/*
 * Screen that shows a wallet balance and lets the user pair or unpair the wallet. On creation it
 * builds the view model, registers itself as both listeners and requests the balance, and it
 * requests the balance again on every resume. The view model answers through the listener
 * callbacks, which update the Caches flag, the balance text and the switch. The switch decides
 * what to do from the cached flag, while the top-up link decides from the local isFinPayActivated
 * field.
 */
package com.welsarix.bts.ui.wallet

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.data.remote.wallet.FinPayGetBalanceResponse
import com.welsarix.bts.data.remote.wallet.FinPayListener
import com.welsarix.bts.data.remote.wallet.FinPayRegisterListener
import com.welsarix.bts.data.remote.wallet.FinPayRegisterResponse
import com.welsarix.bts.data.remote.wallet.FinPayUnpairResponse
import com.welsarix.bts.data.remote.wallet.FinPayViewModel
import com.welsarix.bts.data.remote.wallet.FinPayViewModelFactory
import com.welsarix.bts.databinding.ActivityActivationFinpayBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.currencyFormat
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import com.google.gson.Gson
import org.jetbrains.anko.startActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class ActivationFinPayActivity : BaseActivity(), KodeinAware, FinPayListener, FinPayRegisterListener {

    override val kodein by kodein()
    private lateinit var finPayViewModel: FinPayViewModel
    private val binding: ActivityActivationFinpayBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        ActivityActivationFinpayBinding.inflate(layoutInflater)
    }
    private val finPayViewModelFactory: FinPayViewModelFactory by instance()
    private var getBalanceResponse: FinPayGetBalanceResponse? = null
    /**
     * Set to true only in onActivated and to false only in onUnregister, and it gates the top-up
     * link. onUnpairSuccess leaves it unchanged until the next balance reply arrives.
     */
    private var isFinPayActivated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        getBalanceFinPay()
    }

    override fun onActivated(response: FinPayGetBalanceResponse) {
        isFinPayActivated = true
        getBalanceResponse = response
        // The flag is written before it is read back on the next line, so the balance branch is
        // the one taken here.
        Caches.setFinPayEnabled(isFinPayActivated)
        binding.textViewSaldoFinpay.text =
            if (Caches.getFinpayEnabled()) "Rp ${currencyFormat(response.data?.custBalance!!.toInt())}" else "Belum Aktif"
        binding.switchButtonEnableDompetTeman.isChecked = isFinPayActivated
    }

    override fun onUnregister() {
        isFinPayActivated = false
        Caches.setFinPayEnabled(isFinPayActivated)
        binding.textViewSaldoFinpay.text = "Belum Aktif"
        binding.switchButtonEnableDompetTeman.isChecked = isFinPayActivated
    }

    override fun onUnpairSuccess(response: FinPayUnpairResponse) {
        Caches.setFinPayEnabled(false)
        // Unpairing only clears the cached flag. The follow-up balance request decides, through
        // onActivated or onUnregister, what the switch and text show.
        getBalanceFinPay()
    }

    override fun onStartProgress() {
        binding.cardViewLoading.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoading.gone()
    }

    override fun onFailure(message: String) {
        showSnackBar(binding.root,
            "failed",
            message
        ) {}
    }

    private fun initViews() {
        // This lateinit field must be set here, because onResume runs after onCreate and calls
        // getBalanceFinPay, which uses it.
        finPayViewModel = ViewModelProvider(this, finPayViewModelFactory)
            .get(FinPayViewModel::class.java)
        finPayViewModel.finPayListener = this
        finPayViewModel.finPayRegisterListener = this
        getBalanceFinPay()

        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        binding.switchButtonEnableDompetTeman.setOnClickListener {
            // The cached flag, not isFinPayActivated, decides whether a tap unpairs the wallet or
            // opens sign-up.
            if (Caches.getFinpayEnabled()) {
                val token = getPrefs().getString("token", "")!!
                val user = Gson().fromJson(
                    getPrefs().getString("user_response", ""),
                    User::class.java
                )
                finPayViewModel.unpair(
                    token,
                    user?.phone!!
                )
            } else {
                startActivity<SignUpWalletConfirmationActivity>()
            }
        }

        binding.textViewIsiSaldo.setOnClickListener {
            if (isFinPayActivated) {
                startActivity<TopUpFinpayActivity>()
            } else {
                showAlert(
                    "warning",
                    "Finpay belum aktif"
                ) {}
            }
        }
    }

    /**
     * Registration results need no handling here, because the balance is requested again on
     * resume.
     */
    override fun onRegisterSuccess(response: FinPayRegisterResponse) {
    }

    private fun getBalanceFinPay() {
        // A missing token falls back to an empty string. A missing or unparsable user leaves user
        // null, so the !! on phone throws.
        val token = getPrefs().getString("token", "")!!
        val user = Gson().fromJson(
            getPrefs().getString("user_response", ""),
            User::class.java
        )
        finPayViewModel.getBalance(
            token,
            user?.phone!!
        )
    }
}
