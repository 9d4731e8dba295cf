/*
 * Validation happens locally before any request; AuthViewModel reports back through
 * OTPForgotPasswordListener, of which only the get-OTP, progress and failure callbacks act. The
 * email is read from the field on click and again when the response arrives.
 */
package com.welsarix.bts.ui.password

import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.auth.AuthViewModel
import com.welsarix.bts.data.remote.auth.AuthViewModelFactory
import com.welsarix.bts.data.remote.auth.OTPForgotPasswordListener
import com.welsarix.bts.data.remote.auth.otp.GetOTPForgotPasswordRequest
import com.welsarix.bts.data.remote.auth.otp.GetOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPForgotPasswordResponse
import com.welsarix.bts.databinding.ActivityForgotPasswordBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.otp.OTPVerificationActivity
import org.jetbrains.anko.startActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Sends a reset OTP to the typed email, then opens OTP verification in reset mode.
 */
class ForgotPasswordActivity : BaseActivity(), OTPForgotPasswordListener, KodeinAware {

    override val kodein by kodein()
    private val authViewModelFactory: AuthViewModelFactory by instance()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityForgotPasswordBinding.inflate(layoutInflater) }
    private lateinit var authViewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fadeAnimationTransition()
        initViews()
    }

    override fun onStartProgress() {
        showProgress()
    }

    override fun onStopProgress() {
        hideProgress()
    }

    override fun onGetOTPForgotPassword(response: GetOTPForgotPasswordResponse) {
        // The email extra is read from the field at response time, so it is whatever the field
        // holds then, not a copy kept from the click.
        startActivity<OTPVerificationActivity>(
            OTPVerificationActivity.IS_RESET_PASSWORD to true,
            OTPVerificationActivity.EMAIL_USER to binding.textInputEditTextEmail.text.toString()
        )
    }

    override fun onVerifyOTPForgotPassword(response: VerifyOTPForgotPasswordResponse) {}

    override fun onFailure(message: String) {
        showAlert("failed", message) {}
    }

    private fun initViews() {
        initProgressDialog()
        authViewModel = ViewModelProvider(this, authViewModelFactory).get(AuthViewModel::class.java)
        // Only this listener is set, so the view model's forgot-password results land in the
        // callbacks above.
        authViewModel.otpForgotPasswordListener = this

        binding.apply {
            imageViewBack.setOnClickListener { onBackPressed() }
            buttonSendOtp.setOnClickListener {
                val email = textInputEditTextEmail.text.toString()
                // Setting error to null clears an old message; an empty field fails before the
                // pattern check, so "" gets the empty-email text, while "a@b" fails
                // Patterns.EMAIL_ADDRESS for lacking a dot in the domain.
                textInputLayoutEmail.error = when {
                    email.isEmpty() -> getString(R.string.alert_message_email_empty)
                    !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> getString(R.string.alert_message_email_invalid)
                    else -> null
                }
                // The request goes out only when validation left no error; its string form is what
                // the view model receives.
                if (textInputLayoutEmail.error == null) {
                    authViewModel.getOTPForgotPassword(GetOTPForgotPasswordRequest(email).toString())
                }
            }
        }
    }
}
