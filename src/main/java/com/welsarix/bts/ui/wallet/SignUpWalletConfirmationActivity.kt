/*
 * Lets a signed-in user accept terms and register a wallet with the phone number saved in their
 * stored profile. The radio group sets an agreement flag, and the button reads the token and
 * serialized user from shared preferences, checks the phone, and calls the view model's register.
 * The activity registers itself as the view model's listener, so progress, success and failure
 * come back through the override methods. A success with a true status opens the OTP confirmation
 * screen carrying the response and closes this one, while a failure shows a snackbar.
 */
package com.welsarix.bts.ui.wallet

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.data.remote.wallet.FinPayRegisterListener
import com.welsarix.bts.data.remote.wallet.FinPayRegisterResponse
import com.welsarix.bts.data.remote.wallet.FinPayUnpairResponse
import com.welsarix.bts.data.remote.wallet.FinPayViewModel
import com.welsarix.bts.data.remote.wallet.FinPayViewModelFactory
import com.welsarix.bts.data.remote.wallet.OTPFinPayConfirmationActivity
import com.welsarix.bts.databinding.ActivitySignUpWalletConfirmationBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.makeBold
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import org.jetbrains.anko.startActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SignUpWalletConfirmationActivity : BaseActivity(), KodeinAware, FinPayRegisterListener {

    override val kodein by kodein()
    /**
     * Created on first access from the main thread only, so the lazy skips locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySignUpWalletConfirmationBinding.inflate(layoutInflater) }
    private lateinit var finPayViewModel: FinPayViewModel
    private val finPayViewModelFactory: FinPayViewModelFactory by instance()

    /**
     * Starts false, so a click before any radio choice shows the agreement warning.
     */
    private var agree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
    }

    override fun onStartProgress() {
        showProgress()
    }

    override fun onStopProgress() {
        hideProgress()
    }

    override fun onRegisterSuccess(response: FinPayRegisterResponse) {
        // A false status does nothing here, leaving the user on this screen with no message.
        if (response.status!!) {
            startActivity<OTPFinPayConfirmationActivity>(
                "finpay_register_response" to response
            )
            // Removes this screen from the back stack, so going back from the OTP step skips it.
            finish()
        }
    }

    override fun onFailure(message: String) {
        showSnackBar(binding.root, "failed", message) {
        }
    }

    override fun onUnpairSuccess(response: FinPayUnpairResponse) {
        // nothing
    }

    private fun initViews() {
        initProgressDialog()
        // The listener is reattached on every create, because a recreated activity gets the same
        // view model instance back.
        finPayViewModel = ViewModelProvider(this, finPayViewModelFactory).get(FinPayViewModel::class.java)
        finPayViewModel.finPayRegisterListener = this

        binding.textViewMessageWelcomeRegisterFinpay.text =
            makeBold(resources.getString(R.string.text_message_sign_up_friends_wallet), "Finpay", R.color.colorPrimaryDark)
        binding.radioGroupSignUpWallet.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.radio_group_agree -> {
                    agree = true
                }
                R.id.radio_group_disagree -> {
                    agree = false
                }
            }
        }
        binding.buttonSignUpWallet.setOnClickListener {
            if (agree) {
                val token = getPrefs().getString("token", "")
                // With no saved user the default is an empty string, which Gson turns into null,
                // hence the nullable type.
                val user: User? = Gson().fromJson(getPrefs().getString("user_response", ""), User::class.java)
                val phone = user?.phone

                // Covers both a missing user and a user with a blank phone.
                if (phone.isNullOrEmpty()) {
                    showSnackBar(binding.root, "warning", "Silahkan lengkapi Telepon profile Anda.") {
                    }
                } else {
                    // When no token was saved, the empty default is sent unchanged.
                    finPayViewModel.register(token!!, phone)
                }
            } else {
                showSnackBar(binding.root, "warning", "Silahkan setujui persyaratan diatas !") {
                }
            }
        }
    }
}
