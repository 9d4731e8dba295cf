/*
 * Lets the user set a new password, either with a token passed in the launching intent or with the
 * session token stored in shared preferences. The save button validates both fields through
 * IChangePasswordRequest.isValidate(), shows a field error for codes 2, 3 and 6, and otherwise
 * calls UserViewModel. The activity registers itself as the ChangePasswordListener, so the view
 * model reports progress, success and failure back through the callbacks here. On success the
 * returned token and token_route are saved, and only the intent-token path moves on to
 * SignInActivity.
 */
package com.welsarix.bts.ui.password

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.remote.user.ChangePasswordListener
import com.welsarix.bts.data.remote.user.ChangePasswordResponse
import com.welsarix.bts.data.remote.user.IChangePasswordRequest
import com.welsarix.bts.data.remote.user.UserViewModel
import com.welsarix.bts.data.remote.user.UserViewModelFactory
import com.welsarix.bts.databinding.ActivityNewPasswordBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.auth.signin.SignInActivity
import kotlin.LazyThreadSafetyMode
import org.jetbrains.anko.startActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class NewPasswordActivity : BaseActivity(), KodeinAware, ChangePasswordListener {
    override val kodein by kodein()
    private val userViewModelFactory: UserViewModelFactory by instance()
    private lateinit var userViewModel: UserViewModel

    /**
     * Null when the intent has no TOKEN extra; whether it is empty decides both which view model
     * call is made and whether success navigates away.
     */
    private val token by lazy { intent.getStringExtra(TOKEN) }

    private val forgotPassword by lazy { intent.getBooleanExtra(IS_FORGOT_PASSWORD, false) }

    /**
     * NONE is enough because the binding is only touched on the main thread; it is first inflated
     * inside onCreate via setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityNewPasswordBinding.inflate(layoutInflater) }

    companion object {
        const val TOKEN = "token"
        const val IS_FORGOT_PASSWORD = "is_forgot_password"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fadeAnimationTransition()
        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        fadeAnimationTransition()
    }

    override fun onStartProgress() {
        showProgress()
    }

    override fun onStopProgress() {
        hideProgress()
    }

    override fun onPasswordUpdated(response: ChangePasswordResponse) {
        showSnackBar(binding.root,
                "success",
                response.message ?: "Password berhasil diperbarui !") {}
        // Overwrites the stored session token, so a later save in the preference path uses the new
        // value.
        getPrefs().putAny("token", response.token!!)
        getPrefs().putAny("token_route", response.token_route!!)
        // Without an intent token the activity stays open and only the snackbar confirms the
        // change.
        if (!token.isNullOrEmpty()) {
            startActivity<SignInActivity>()
            finish()
        }
    }

    override fun onFailure(message: String) {
        showSnackBar(binding.root,
                "failed",
                message) {}
    }

    private fun initViews() {

        binding.apply {

            initProgressDialog()
            // Built from the injected factory and scoped to this activity; the listener is set
            // before any click can start a request.
            userViewModel =
                    ViewModelProvider(this@NewPasswordActivity, userViewModelFactory).get(UserViewModel::class.java)
            userViewModel.setChangePasswordListener(this@NewPasswordActivity)


            // Routes through onBackPressed so the fade transition runs here too.
            imageViewBack.setOnClickListener { onBackPressed() }

            buttonSaveUpdatePassword.setOnClickListener {
                val token = getPrefs().getString("token", "")

                val newPassword = textInputEditTextNewPassword.text.toString()
                val retryPassword = textInputEditTextRetryPassword.text.toString()

                // Each error branch clears the other field's error so only one message shows; any
                // other code clears both errors and sends the request.
                when (IChangePasswordRequest(newPassword, newPassword, retryPassword).isValidate()) {
                    2 -> {
                        textInputLayoutNewPassword.error =
                                resources.getString(R.string.alert_message_password_invalid)
                        textInputLayoutRetryPassword.error = null
                    }
                    3 -> {
                        textInputLayoutNewPassword.error =
                                resources.getString(R.string.alert_message_empty_password)
                        textInputLayoutRetryPassword.error = null
                    }
                    6 -> {
                        textInputLayoutRetryPassword.error =
                                resources.getString(R.string.alert_message_retry_password)
                        textInputLayoutNewPassword.error = null
                    }
                    else -> {
                        textInputLayoutNewPassword.error = null
                        textInputLayoutRetryPassword.error = null
                        // Empty intent token means the preference token path (changePassword);
                        // otherwise the intent token is used with changeNewPassword.
                        if (this@NewPasswordActivity.token.isNullOrEmpty()) {
                            userViewModel.changePassword(token!!, newPassword)
                        } else {
                            userViewModel.changeNewPassword(
                                    this@NewPasswordActivity.token!!,
                                    newPassword
                            )
                        }
                    }
                }
            }
        }

    }
}
