/*
 * Runs the one-time-code screen in one of two modes, chosen by an intent boolean: password reset,
 * which uses an email extra, or sign-in, which uses the "token" string stored in shared
 * preferences. initViews registers this activity as both listeners on the AuthViewModel, then
 * either starts the resend countdown (reset mode) or asks for a code with the token (sign-in
 * mode). When the code input is full, the matching verify call is made. The view model answers
 * through the listener callbacks below, which show feedback, cache the user and open
 * NewPasswordActivity or MainActivity. A 60-second countdown keeps the resend button disabled
 * after each send.
 */
package com.welsarix.bts.ui.otp

import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.auth.AuthViewModel
import com.welsarix.bts.data.remote.auth.AuthViewModelFactory
import com.welsarix.bts.data.remote.auth.OTPForgotPasswordListener
import com.welsarix.bts.data.remote.auth.OTPListener
import com.welsarix.bts.data.remote.auth.otp.GetOTPForgotPasswordRequest
import com.welsarix.bts.data.remote.auth.otp.GetOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPForgotPasswordRequest
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPResponse
import com.welsarix.bts.databinding.ActivityOTPVerificationBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.MainActivity
import com.welsarix.bts.ui.auth.signin.SignInActivity
import com.welsarix.bts.ui.password.NewPasswordActivity
import `in`.aabhasjindal.otptextview.OTPListener as OtpTextViewListener
import org.jetbrains.anko.internals.AnkoInternals
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class OTPVerificationActivity : BaseActivity(), OTPListener, OTPForgotPasswordListener, KodeinAware {
    override val kodein by kodein()
    /**
     * Defaults to false when the extra is absent, so callers must set it to get reset mode.
     */
    private val isResetPassword by lazy { intent.getBooleanExtra(IS_RESET_PASSWORD, false) }
    /**
     * Read only in reset mode, where the !! calls below need the caller to have supplied it.
     */
    private val emailUser by lazy { intent.getStringExtra(EMAIL_USER) }
    private val authViewModelFactory: AuthViewModelFactory by instance()
    private lateinit var authViewModel: AuthViewModel
    /**
     * Not synchronized; it is first touched by setContentView in onCreate.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOTPVerificationBinding.inflate(layoutInflater) }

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

    override fun onFailure(message: String) {
        showAlert("failed", message) {}
    }

    /**
     * Reset-mode answer to a resend request; it restarts the countdown so the button is disabled
     * again.
     */
    override fun onGetOTPForgotPassword(response: GetOTPForgotPasswordResponse) {
        showAlert("success", response.message!!) {}
        initTimeResendOTP()
    }

    override fun onVerifyOTPForgotPassword(response: VerifyOTPForgotPasswordResponse) {
        showSnackBar(
            view = binding.root,
            type = "success",
            message = response.message ?: "Berhasil diverifikasi !",
            listener = {}
        )

        // The user is stored as the string built from its toString() text.
        Caches.saveUserResponse("${response.user}")
        AnkoInternals.internalStartActivity(
            this, NewPasswordActivity::class.java, arrayOf("token" to response.token)
        )
        // Closes this activity and those below it in the task, so going back from
        // NewPasswordActivity cannot return here.
        finishAffinity()
    }

    /**
     * Sign-in-mode answer to a code request; like the reset path, it restarts the countdown.
     */
    override fun onOTPSend(message: String) {
        showAlert(
            type = "success",
            message = message,
            listener = {}
        )
        initTimeResendOTP()
    }

    override fun onSuccessVerified(response: VerifyOTPResponse) {
        showSnackBar(
            view = binding.root,
            type = "success",
            message = response.message ?: "Berhasil diverifikasi !",
            listener = {}
        )

        Caches.saveUserResponse("${response.user}")
        AnkoInternals.internalStartActivity(this, MainActivity::class.java, arrayOf())
        SignInActivity().finish()
        finishAffinity()
    }

    private fun initViews() {
        initProgressDialog()

        // SharedPreferences
        val token = getPrefs().getString("token", "")

        // Back button
        binding.imageViewBack.setOnClickListener { onBackPressed() }

        // Listener
        authViewModel = ViewModelProvider(this, authViewModelFactory).get(AuthViewModel::class.java)
        // Both listeners are set because which one fires depends on the mode chosen at launch.
        authViewModel.otpListener = this
        authViewModel.otpForgotPasswordListener = this

        // Requesting otp
        if (isResetPassword) initTimeResendOTP() else authViewModel.getOtp(token!!)

        // OTP
        binding.otpView.otpListener = object : OtpTextViewListener {
            override fun onOTPComplete(otp: String) {
                if (isResetPassword) {
                    // The request object is turned into a string with toString(), and that string
                    // is what gets sent.
                    authViewModel
                        .verifyOTPForgotPassword(VerifyOTPForgotPasswordRequest(emailUser!!, otp).toString())
                } else {
                    authViewModel.verifyOTP(
                        token = token!!,
                        code = otp
                    )
                }
            }

            override fun onInteractionListener() {
            }
        }

        // Button
        binding.buttonResendOtpCode.setOnClickListener { resendOtpCode ->
            if (resendOtpCode.isEnabled) {
                // Only reached while the button is enabled, that is, after the countdown's
                // onFinish.
                if (isResetPassword) {
                    authViewModel.getOTPForgotPassword(GetOTPForgotPasswordRequest(emailUser!!).toString())
                } else {
                    // Sign-in mode calls requestOTP and then getOtp with the same token.
                    authViewModel.requestOTP(token!!)
                    authViewModel.getOtp(token)
                }
            }
        }
    }

    /**
     * Each call creates and starts a new timer; earlier timers keep running.
     */
    private fun initTimeResendOTP() {
        var x = 60 // <-- initial
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // x is decremented before display, so with x at 60 the first tick shows 59, then
                // 58, and so on.
                binding.textViewCounter.text = (--x).toString()
                // Set on every tick, so the button stays disabled for the whole countdown.
                binding.buttonResendOtpCode.isEnabled = false
                binding.buttonResendOtpCode.setTextColor(ContextCompat.getColor(
                    this@OTPVerificationActivity, android.R.color.darker_gray
                ))
            }

            /**
             * Runs after 60000 ms and re-enables resending.
             */
            override fun onFinish() {
                binding.buttonResendOtpCode.isEnabled = true
                binding.buttonResendOtpCode.setTextColor(ContextCompat.getColor(
                    this@OTPVerificationActivity, R.color.colorPrimaryDark
                ))
            }
        }.start()
    }

    /**
     * Intent extra keys that callers use to choose the mode and pass the email.
     */
    companion object {
        // Intent Key
        const val IS_RESET_PASSWORD = "is_reset_password"
        const val EMAIL_USER = "email_user"
    }
}
