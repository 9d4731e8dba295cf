/*
 * Collects the OTP that confirms a FinPay registration. The activity sets itself as both listeners
 * on the view model, then sends the code to confirmation() once the OTP view reports that every
 * digit is entered. A 60-second countdown keeps the resend button disabled. It starts on create
 * and restarts after each successful register() call, which asks for a new code for the stored
 * phone number. The token and user come from shared preferences, and the customer status comes
 * from the register response passed in the intent.
 */
package com.welsarix.bts.data.remote.wallet

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.prefs
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.databinding.ActivityOtpfinPayConfirmationBinding
import com.welsarix.bts.ui.BaseActivity
import com.google.gson.Gson
import `in`.aabhasjindal.otptextview.OTPListener
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class OTPFinPayConfirmationActivity : BaseActivity(),
    FinPayRegisterListener,
    FinPayConfirmationListener,
    KodeinAware {

    override val kodein by kodein()
    private val finPayViewModelFactory: FinPayViewModelFactory by instance()
    lateinit var finPayViewModel: FinPayViewModel
    /**
     * Kept so onDestroy can cancel the running countdown; each restart replaces it.
     */
    private var resendTimer: CountDownTimer? = null

    /**
     * Read lazily from the launching intent; its custStatus is required when the OTP is submitted.
     */
    private val finpayRegisterResponse: FinPayRegisterResponse? by lazy {
        intent.getParcelableExtra(FINPAY_REGISTER_RESPONSE)
    }

    private val binding: ActivityOtpfinPayConfirmationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOtpfinPayConfirmationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    override fun onDestroy() {
        // Cancelling stops later ticks from writing to the views after the activity is destroyed.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroy()
    }

    override fun onStartProgress() {
        showProgress()
    }

    override fun onStopProgress() {
        hideProgress()
    }

    /**
     * A resend succeeded, so the button is locked again for a fresh 60-second countdown.
     */
    override fun onRegisterSuccess(response: FinPayRegisterResponse) {
        initTimeResendOTP()
    }

    override fun onUnpairSuccess(response: FinPayUnpairResponse) {
    }

    override fun onSuccess(message: String) {
        showSnackBar(binding.root, "success", message) {
            this@OTPFinPayConfirmationActivity.finish()
        }

        // Closes the screen after one second even if the snackbar action is never used.
        Handler().postDelayed({
            this@OTPFinPayConfirmationActivity.finish()
        }, 1000)
    }

    override fun onCustNameFailed(message: String) {
        showSnackBar(binding.root, "failed", message){
        }
    }

    override fun onFailure(message: String) {
        showSnackBar(binding.root, "failed", message){
        }
    }

    private fun initViews() {
        initProgressDialog()
        // Both listeners are set before any register or confirmation call, so the results and
        // progress callbacks reach this activity.
        finPayViewModel = ViewModelProvider(this, finPayViewModelFactory).get(FinPayViewModel::class.java)
        finPayViewModel.finPayRegisterListener = this
        finPayViewModel.finPayConfirmationListener = this

        initTimeResendOTP()
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        val token = prefs.getString("token", "")
        // The user is parsed from JSON saved under user_response; its phone and names fill both
        // the confirmation and resend requests.
        val user = Gson().fromJson(
            prefs.getString("user_response", ""),
            User::class.java
        )

        binding.otpView.otpListener = object : OTPListener {
            override fun onInteractionListener() {

            }

            override fun onOTPComplete(otp: String) {
                Log.d("DEBUG", "OTP entered")
                // The full name is built as firstname, a space, then lastname, read from the
                // stored user.
                finPayViewModel.confirmation(
                    token = token!!,
                    phone_number = user?.phone!!,
                    cust_name = "${user.firstname} ${user.lastname}",
                    cust_status = finpayRegisterResponse?.data?.custStatus!!,
                    otp = otp
                )
            }
        }

        binding.buttonResendOtpCode.apply {
            this.setOnClickListener {
                // Resend requests go out only after the countdown has finished and re-enabled the
                // button.
                if (isEnabled) {
                    finPayViewModel.register(token!!, user?.phone!!)
                }
            }
        }

    }

    private fun initTimeResendOTP() {
        // Decremented before it is shown, so the first tick displays 59 and each later tick shows
        // one less.
        var time = 60
        resendTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                time--
                binding.textViewCounter.text = "$time"

                binding.buttonResendOtpCode.isEnabled = false
                binding.buttonResendOtpCode.setTextColor(
                    ContextCompat.getColor(
                        this@OTPFinPayConfirmationActivity,
                        android.R.color.darker_gray
                    )
                )
            }

            // The button is enabled and given the primary dark color only once the full 60 seconds
            // have elapsed.
            override fun onFinish() {
                binding.buttonResendOtpCode.isEnabled = true
                binding.buttonResendOtpCode.setTextColor(
                    ContextCompat.getColor(
                        this@OTPFinPayConfirmationActivity,
                        R.color.colorPrimaryDark
                    )
                )
            }
        }.start()
    }

    companion object {
        const val FINPAY_REGISTER_RESPONSE = "finpay_register_response"
    }
}
