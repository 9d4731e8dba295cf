/*
 * Signs the user in with email and password or through Google or Facebook, then stores the
 * returned token and user data and opens MainActivity. Button handlers either validate the typed
 * input or start a provider flow. Provider results come back through onActivityResult or the
 * Facebook callback, AuthViewModel turns them into a DataLogin, and it reports back through the
 * AuthListener methods. A social account is first tried as a sign-in with its email and id, and
 * onFailure switches to sign-up or back to sign-in depending on the server message. The fields
 * loginSocialMedia, dataLogin and signUpWith carry state between these callbacks.
 */
package com.welsarix.bts.ui.auth.signin

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.welsarix.bts.R
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.welsarix.bts.data.remote.auth.AuthListener
import com.welsarix.bts.data.remote.auth.AuthViewModel
import com.welsarix.bts.data.remote.auth.AuthViewModelFactory
import com.welsarix.bts.data.remote.auth.signin.SignInRequest
import com.welsarix.bts.data.remote.auth.signin.SignInResponse
import com.welsarix.bts.data.remote.auth.signup.DataLogin
import com.welsarix.bts.data.remote.auth.signup.SignUpRequest
import com.welsarix.bts.data.remote.auth.signup.SignUpResponse
import com.welsarix.bts.databinding.ActivitySignInBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.MainActivity
import com.welsarix.bts.ui.auth.signup.SignUpActivity
import com.welsarix.bts.ui.password.ForgotPasswordActivity
import com.welsarix.bts.utils.AuthUtil
import com.welsarix.bts.utils.fadeIn
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import org.jetbrains.anko.startActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Request code that lets onActivityResult tell the Google account picker's result apart from other
 * results.
 */
private const val REQUEST_GOOGLE_SIGN_IN = 221

class SignInActivity : BaseActivity(), AuthListener, KodeinAware {

    /**
     * The container comes from kodein(), and the factory below is resolved from it on first use in
     * initViews.
     */
    override val kodein by kodein()
    private val authViewModelFactory: AuthViewModelFactory by instance()
    /**
     * Built on first access without locking; setContentView in onCreate is the first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySignInBinding.inflate(layoutInflater) }
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var facebookCallbackManager: CallbackManager
    private lateinit var authViewModel: AuthViewModel
    /**
     * True while a Google or Facebook flow is running; onFailure uses it to choose between
     * retrying and showing an error.
     */
    private var loginSocialMedia = false
    /**
     * Holds the last provider profile so onFailure can retry with it as a sign-up or a sign-in.
     */
    private var dataLogin: DataLogin? = null
    /**
     * Saved to preferences as "user_sign_up_with" and passed to SignUpRequest; the provider
     * callbacks set it to "Google" or "Facebook".
     */
    private var signUpWith: String = "email"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fadeAnimationTransition()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        binding.imageViewLogo.fadeIn(3)
        binding.buttonSignIn.fadeIn(3)
        binding.buttonSignUpWithGoogle.fadeIn(3)
        binding.buttonSignUpWithFacebook.fadeIn(3)
    }

    /**
     * Every result goes to the Facebook callback manager first, so a Facebook login result reaches
     * the callback registered in initFacebookLogin. A Google result with no account clears the
     * social flag and shows a toast instead of calling the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            val googleAccount = AuthUtil().getGoogleAccount(data)
            Log.d("DEBUG", "$googleAccount")
            googleAccount?.let {
                authViewModel.getDataGoogle(it)
            } ?: run {
                loginSocialMedia = false
                Toast.makeText(this, "Failed Google Sign In", Toast.LENGTH_SHORT).show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStartProgress() {
        showProgress()
    }

    override fun onStopProgress() {
        hideProgress()
    }

    /**
     * A null token is stored as an empty string. The response must carry a user with a
     * user_point_id, because the !! throws before MainActivity opens if either is null.
     */
    override fun onAuthSignInSuccess(response: SignInResponse) {
        Log.d("DEBUG", "login success ${response.message}")
        getPrefs().putAny("token", response.token ?: "")
        getPrefs().putAny("user_sign_up_with", signUpWith)
        getPrefs().putAny("user_response", response.user.toString())
        Caches.saveUserResponse(response.user.toString())
        Caches.saveUserPointId(response.user?.user_point_id!!)
        startActivity<MainActivity>()
        finish()
    }

    /**
     * Records Google as the provider, then tries the profile as an ordinary sign-in first.
     */
    override fun onGetDataGoogleSuccess(response: DataLogin) {
        dataLogin = response
        signUpWith = "Google"
        signInWithSocialMedia(dataLogin!!)
        Log.d("DEBUG", dataLogin.toString())
    }

    /**
     * Same path as the Google case, with Facebook recorded as the provider.
     */
    override fun onGetDataFacebookSuccess(response: DataLogin) {
        dataLogin = response
        signUpWith = "Facebook"
        signInWithSocialMedia(dataLogin!!)
        Log.d("DEBUG", dataLogin.toString())
    }

    /**
     * Unlike sign-in, this stores no "user_response" preference and no point id, only the token,
     * the provider and the cached user string.
     */
    override fun onAuthSignUpSuccess(response: SignUpResponse) {
        getPrefs().putAny("token", response.token ?: "")
        getPrefs().putAny("user_sign_up_with", signUpWith)
        Caches.saveUserResponse(response.user.toString())

        startActivity<MainActivity>()
        finish()
    }

    /**
     * The messages are matched exactly. Each retry clears the flag after it is issued, so if the
     * retry also fails the call falls into the outer else branch, which shows an alert and signs
     * out of both providers. For example, an unknown Google account fails sign-in with the
     * wrong-credentials message, gets a sign-up, and if that sign-up then fails, the user sees the
     * alert.
     */
    override fun onFailure(message: String) {
        Log.d("DEBUG", message)
        if (loginSocialMedia) {
            // Social sign-in falls back to sign-up for unknown accounts, and back to sign-in for known ones
            when (message) {
                "Email atau Password salah !" -> {
                    dataLogin?.let { signUpWithSocialMedia(it) }
                    loginSocialMedia = false
                }
                "Email Sudah Terdaftar !" -> {
                    dataLogin?.let { signInWithSocialMedia(it) }
                    loginSocialMedia = false
                }
                else -> {
                    loginSocialMedia = false
                    showAlert("failed", message) {}
                    authViewModel.signOutGoogle(googleSignInClient)
                    authViewModel.signOutFacebook()
                }
            }
        } else {
            showAlert("failed", message) {}
            authViewModel.signOutGoogle(googleSignInClient)
            authViewModel.signOutFacebook()
        }
    }

    /**
     * The view model must exist before initFacebookLogin and initGoogleLogin, because both call it
     * to sign out. The callback manager must exist before the Facebook callback is registered.
     */
    private fun initViews() {
        initProgressDialog()
        authViewModel = ViewModelProvider(this, authViewModelFactory).get(AuthViewModel::class.java)
        authViewModel.authListener = this
        facebookCallbackManager = CallbackManager.Factory.create()
        initFacebookLogin()
        initGoogleLogin()

        binding.apply {
            buttonForgotPassword.setOnClickListener {
                startActivity<ForgotPasswordActivity>()
            }

            buttonSignUpNewUser.setOnClickListener {
                startActivity<SignUpActivity>()
            }

            buttonSignIn.setOnClickListener {
                val email: String = textInputEditTextEmail.text.toString()
                val password: String = textInputEditTextPassword.text.toString()
                val signInRequest = SignInRequest(email, password)

                // Codes 0 to 3 match the email and password constants in User, and each one clears
                // the other field's error. Any other value clears both errors and sends the
                // request's string form to signIn.
                when (signInRequest.isValidate()) {
                    0 -> {
                        textInputLayoutPassword.error = null
                        textInputLayoutEmail.error = getString(R.string.alert_message_email_invalid)
                    }
                    1 -> {
                        textInputLayoutPassword.error = null
                        textInputLayoutEmail.error = getString(R.string.alert_message_email_empty)
                    }
                    2 -> {
                        textInputLayoutEmail.error = null
                        textInputLayoutPassword.error = getString(R.string.alert_message_password_invalid)
                    }
                    3 -> {
                        textInputLayoutEmail.error = null
                        textInputLayoutPassword.error = getString(R.string.alert_message_empty_password)
                    }
                    else -> {
                        textInputLayoutEmail.error = null
                        textInputLayoutPassword.error = null
                        authViewModel.signIn(signInRequest.toString())
                    }
                }
            }

            // Starts the Google picker and logs out any unexpired Facebook session, so the later
            // result is not mixed up with a live Facebook login.
            buttonSignUpWithGoogle.setOnClickListener {
                loginSocialMedia = true
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, REQUEST_GOOGLE_SIGN_IN)
                val isAlreadyFacebookLogin = AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken()!!.isExpired
                if (isAlreadyFacebookLogin) {
                    LoginManager.getInstance().logOut()
                }
            }

            // Forces a web-only login on the Facebook SDK button and triggers it by a programmatic
            // click, so the SDK drives the flow.
            buttonSignUpWithFacebook.setOnClickListener {
                loginSocialMedia = true
                binding.buttonFacebookSignIn.loginBehavior = LoginBehavior.WEB_ONLY
                binding.buttonFacebookSignIn.performClick()
            }
        }

    }

    private fun initGoogleLogin() {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        // The client comes from AuthUtil and is signed out straight away, so a Google session left
        // from earlier is not reused.
        googleSignInClient = AuthUtil().getGoogleClient(this)
        authViewModel.signOutGoogle(googleSignInClient)
    }

    private fun initFacebookLogin() {
        // Asks for the profile and email permissions. On success the access token is turned into a
        // DataLogin; on cancel or error the flag is cleared and an alert is shown, with "Gagal
        // Login !" used when the error has no message.
        binding.buttonFacebookSignIn.setReadPermissions(listOf("public_profile", "email"))
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                authViewModel.getDataFacebook(result.accessToken)
            }

            override fun onCancel() {
                loginSocialMedia = false
                showAlert("warning", "Dibatalkan !") {}
            }

            override fun onError(error: FacebookException) {
                loginSocialMedia = false
                showAlert("failed", error.message ?: "Gagal Login !") {}
            }
        })
        // Clears any Facebook session once the callback is registered.
        authViewModel.signOutFacebook()
    }

    private fun signInWithSocialMedia(dataLogin: DataLogin) {
        // The provider id is used as the password, so sign-in and sign-up for a social account use
        // the same credentials.
        val signInResponse = SignInRequest(dataLogin.email, dataLogin.id)
        authViewModel.signIn(signInResponse.toString())
    }

    private fun signUpWithSocialMedia(dataLogin: DataLogin) {
        // When both name parts are empty but the full name is not, the full name fills both
        // fields. For example, firstName "", lastName "" and name "X Y" give "X Y" and "X Y". In
        // every other case the split names are used as they are.
        val useFullName = dataLogin.firstName == "" && dataLogin.lastName == "" && dataLogin.name != ""
        val firstName = if (useFullName) dataLogin.name else dataLogin.firstName
        val lastName = if (useFullName) dataLogin.name else dataLogin.lastName
        val signUpRequest = SignUpRequest(firstName, lastName, dataLogin.email, dataLogin.id, dataLogin.phone, signUpWith)
        authViewModel.signUp(signUpRequest.toString())
    }
}
