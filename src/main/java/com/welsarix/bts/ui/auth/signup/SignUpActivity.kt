/*
 * onCreate inflates the form and wires an AuthViewModel whose results come back through the
 * AuthListener methods here; only the sign-up, progress and failure callbacks act, while the
 * sign-in and social ones are empty. The sign-up button builds a request from the fields, clears
 * old errors and validates, then either marks one field with its message or sends the request. On
 * success the token, the sign-up method and the user are stored before the screen hands over.
 */
package com.welsarix.bts.ui.auth.signup

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.core.lib.utils.getCountry
import com.core.lib.widget.spinner.CountryCodeAdapter
import com.core.lib.widget.spinner.model.Country
import com.welsarix.bts.R
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.remote.auth.AuthListener
import com.welsarix.bts.data.remote.auth.AuthViewModel
import com.welsarix.bts.data.remote.auth.AuthViewModelFactory
import com.welsarix.bts.data.remote.auth.signin.SignInResponse
import com.welsarix.bts.data.remote.auth.signup.DataLogin
import com.welsarix.bts.data.remote.auth.signup.SignUpRequest
import com.welsarix.bts.data.remote.auth.signup.SignUpResponse
import com.welsarix.bts.databinding.ActivitySignUpBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.auth.User
import com.welsarix.bts.ui.otp.OTPVerificationActivity
import com.welsarix.bts.ui.privacypolicy.PrivacyPolicyActivity
import com.welsarix.bts.ui.terms.TermsOfServiceActivity
import org.jetbrains.anko.startActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class SignUpActivity : BaseActivity(), AuthListener, KodeinAware {

    /**
     * The factory comes from Kodein; the binding is built on first use, which onCreate triggers
     * through setContentView.
     */
    override val kodein by kodein()
    private val authViewModelFactory: AuthViewModelFactory by instance()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySignUpBinding.inflate(layoutInflater) }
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

    // The new account is kept signed in; OTP verification comes next.
    override fun onAuthSignUpSuccess(response: SignUpResponse) {
        getPrefs().putAny("token", response.token ?: "")
        getPrefs().putAny("user_sign_up_with", "email")
        Caches.saveUserResponse(response.user.toString())
        startActivity<OTPVerificationActivity>()
        finish()
    }

    override fun onFailure(message: String) {
        // Failures reported by the view model show as an alert with the given message.
        showAlert("failed", message) {}
    }

    override fun onAuthSignInSuccess(response: SignInResponse) {}

    override fun onGetDataFacebookSuccess(response: DataLogin) {}

    override fun onGetDataGoogleSuccess(response: DataLogin) {}

    private fun initViews() {
        initProgressDialog()
        // Registering as authListener is what routes the view model's results back into this
        // activity.
        authViewModel = ViewModelProvider(this, authViewModelFactory).get(AuthViewModel::class.java)
        authViewModel.authListener = this

        binding.apply {
            // The spinner lists the countries from getCountry; the selected Country supplies the
            // dial code joined to the phone number.
            spinnerCountryDialCode.adapter = CountryCodeAdapter(this@SignUpActivity, getCountry())

            imageViewBack.setOnClickListener { onBackPressed() }
            // Sign in closes this screen instead of starting a new one.
            buttonSignIn.setOnClickListener { finish() }
            buttonPrivacyPolicy.setOnClickListener { startActivity<PrivacyPolicyActivity>() }
            buttonTermsAndServices.setOnClickListener { startActivity<TermsOfServiceActivity>() }

            buttonSignSignUp.setOnClickListener {
                val dialCode = (spinnerCountryDialCode.selectedItem as Country).dial_code
                // The phone is sent as dial code plus the typed digits, e.g. "+1" and "234" give
                // "+1234"; the last argument marks an email sign-up.
                val signUpRequest = SignUpRequest(
                    textInputEditTextFirstName.text.toString(),
                    textInputEditTextLastName.text.toString(),
                    textInputEditTextEmail.text.toString(),
                    textInputEditTextPassword.text.toString(),
                    dialCode + textInputEditTextNumberPhone.text.toString(),
                    "email"
                )
                // Maps each validation code to the field that shows it and its message; a code
                // with no entry here counts as passing.
                val errors = mapOf(
                    User.USER_EMAIL_INVALID to (textInputLayoutEmail to getString(R.string.alert_message_email_invalid)),
                    User.USER_EMAIL_EMPTY to (textInputLayoutEmail to getString(R.string.alert_message_email_empty)),
                    User.USER_PASSWORD_INVALID to (textInputLayoutPassword to getString(R.string.alert_message_password_invalid)),
                    User.USER_PASSWORD_EMPTY to (textInputLayoutPassword to getString(R.string.alert_message_empty_password)),
                    User.USER_FIRST_NAME_EMPTY to (textInputLayoutFirstName to "Nama depan tidak boleh kosong"),
                    User.USER_LAST_NAME_EMPTY to (textInputLayoutLastName to "Nama belakang tidak boleh kosong"),
                    User.USER_RETRY_PASSWORD_NOT_EQUALS to (textInputLayoutRetryPassword to getString(R.string.alert_message_retry_password)),
                    User.USER_NUMBER_PHONE_INVALID to (textInputLayoutNumberPhone to "Nomor telepon tidak valid")
                )
                // Errors from a previous attempt are cleared first, so at most one field shows an
                // error after this click.
                errors.values.forEach { it.first.error = null }
                val retryPassword = textInputEditTextRetryPassword.text.toString()
                // The retyped password is checked only when the request's own check found nothing
                // listed above: a mismatch then turns that code into
                // USER_RETRY_PASSWORD_NOT_EQUALS, while a listed error such as an empty email is
                // shown first.
                val code = signUpRequest.isValidate()
                    .let { if (it !in errors && signUpRequest.password != retryPassword) User.USER_RETRY_PASSWORD_NOT_EQUALS else it }
                // A found entry sets that field's error and sends nothing; only with no entry is
                // the request's string form passed to signUp.
                errors[code]?.let { (layout, message) -> layout.error = message }
                    ?: authViewModel.signUp(signUpRequest.toString())
            }
        }
    }
}
