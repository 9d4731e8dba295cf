/*
 * Drives the sign-in, sign-up and one-time-password flows by calling AuthRepository and routing
 * each result to one of three listener fields. It also turns Facebook and Google profile data into
 * DataLogin objects. Each network method checks connectivity first, signals the start of progress,
 * then subscribes with work on the io scheduler and callbacks on the main thread, and onComplete
 * or onError ends the progress. Callers must set the matching listener before calling, because a
 * null listener silently drops every callback. The Facebook email is kept in shared state across
 * calls, and two sign-out helpers end a Google or Facebook session only when one is active.
 */
package com.welsarix.bts.data.remote.auth

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.ViewModel

import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.data.remote.auth.otp.GetOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.GetOTPResponse
import com.welsarix.bts.data.remote.auth.otp.RequestOTPResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPForgotPasswordResponse
import com.welsarix.bts.data.remote.auth.otp.VerifyOTPResponse
import com.welsarix.bts.data.remote.auth.signin.SignInResponse
import com.welsarix.bts.data.remote.auth.signup.DataLogin
import com.welsarix.bts.data.remote.auth.signup.SignUpResponse
import com.welsarix.bts.utils.NetworkUtil
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONException

/**
 * Keeps no subscription handles, so each call starts an independent request. Repeated calls run
 * side by side, and each reports to whichever listener is set at the moment its result arrives.
 */
class AuthViewModel(
    private val repository: AuthRepository
) : ViewModel() {


    /**
     * Receives sign-in, sign-up and social-profile results, plus the offline failure of every
     * network method in this class, the OTP ones included.
     */
    var authListener: AuthListener? = null
    /**
     * Receives the progress, sent-message, verified and failure callbacks of getOtp, requestOTP
     * and verifyOTP.
     */
    var otpListener: OTPListener? = null
    /**
     * Receives the online callbacks of getOTPForgotPassword and verifyOTPForgotPassword.
     */
    var otpForgotPasswordListener: OTPForgotPasswordListener? = null

    /**
     * Starts empty and is set only when a Facebook response contains an email. It is never
     * cleared, so a later response without an email reuses the earlier address.
     */
    private var emailFacebook = ""

    /**
     * When offline, it reports the no-connection string resource and starts nothing. When online,
     * progress starts before the request, and the success callback fires for each emitted
     * response. The run then ends either with onStopProgress alone on completion, or with
     * onStopProgress followed by onFailure on error.
     */
    fun signIn(request: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            authListener?.onStartProgress()
            // subscribeOn runs the request on the io scheduler wherever it sits in the chain.
            // observeOn moves onNext, onComplete and onError to the main thread, so listeners may
            // touch views.
            repository.signIn(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<SignInResponse> {
                    // On success, progress stops only after onNext has already delivered the
                    // response.
                    override fun onComplete() {
                        authListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: SignInResponse) {
                        authListener?.onAuthSignInSuccess(t)
                    }

                    // A null exception message falls back to the fixed text "Something wrong".
                    override fun onError(e: Throwable) {
                        authListener?.onStopProgress()
                        authListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        } else {
            authListener?.onFailure(TemanBus.getContext().getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Follows the same flow as signIn, delivering the response to onAuthSignUpSuccess.
     */
    fun signUp(request: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            authListener?.onStartProgress()
            repository.signUp(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<SignUpResponse> {
                    override fun onComplete() {
                        authListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: SignUpResponse) {
                        authListener?.onAuthSignUpSuccess(t)
                    }

                    override fun onError(e: Throwable) {
                        authListener?.onStopProgress()
                        authListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        } else {
            authListener?.onFailure(TemanBus.getContext().getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Follows the same flow as signIn but goes through otpListener. The offline branch reports
     * through authListener instead, so a screen that sets only otpListener gets no callback when
     * offline.
     */
    fun getOtp(token: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            otpListener?.onStartProgress()
            repository.getOTP(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<GetOTPResponse> {
                    override fun onComplete() {
                        otpListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: GetOTPResponse) {
                        // Passes only the response's message text to the listener.
                        otpListener?.onOTPSend(t.message!!)
                    }

                    override fun onError(e: Throwable) {
                        otpListener?.onStopProgress()
                        otpListener?.onFailure(e.message ?: "Something wrong")
                    }
                })
        } else {
            authListener?.onFailure(TemanBus.getContext().getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Follows the same flow as getOtp against repository.requestOTP. Both methods report success
     * through onOTPSend, so the listener cannot tell which call produced the message.
     */
    fun requestOTP(token: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            otpListener?.onStartProgress()
            repository.requestOTP(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<RequestOTPResponse> {
                    override fun onComplete() {
                        otpListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: RequestOTPResponse) {
                        otpListener?.onOTPSend(t.message!!)
                    }

                    override fun onError(e: Throwable) {
                        otpListener?.onStopProgress()
                        otpListener?.onFailure(e.message ?: "Something wrong")
                    }
                })
        } else {
            authListener?.onFailure(TemanBus.getContext().getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Sends the token together with the entered code, and the whole VerifyOTPResponse goes to
     * onSuccessVerified.
     */
    fun verifyOTP(token: String, code: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            otpListener?.onStartProgress()
            repository.verifyOTP(token, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<VerifyOTPResponse> {
                    override fun onComplete() {
                        otpListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VerifyOTPResponse) {
                        otpListener?.onSuccessVerified(t)
                    }

                    override fun onError(e: Throwable) {
                        otpListener?.onStopProgress()
                        otpListener?.onFailure(e.message ?: "Something wrong")
                    }
                })
        } else {
            authListener?.onFailure(TemanBus.getContext().getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * The forgot-password counterpart of getOtp, routed through otpForgotPasswordListener. Its
     * offline failure is again sent to authListener.
     */
    fun getOTPForgotPassword(email: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            otpForgotPasswordListener?.onStartProgress()
            repository.getOTPForgotPassword(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<GetOTPForgotPasswordResponse> {
                    override fun onComplete() {
                        otpForgotPasswordListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: GetOTPForgotPasswordResponse) {
                        otpForgotPasswordListener?.onGetOTPForgotPassword(t)
                    }

                    override fun onError(e: Throwable) {
                        otpForgotPasswordListener?.onStopProgress()
                        otpForgotPasswordListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        } else {
            authListener?.onFailure(TemanBus.getContext().getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Takes a single request string rather than an email and code, and hands the whole response to
     * onVerifyOTPForgotPassword.
     */
    fun verifyOTPForgotPassword(request: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            otpForgotPasswordListener?.onStartProgress()
            repository.verifyOTPForgotPassword(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<VerifyOTPForgotPasswordResponse> {
                    override fun onComplete() {
                        otpForgotPasswordListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: VerifyOTPForgotPasswordResponse) {
                        otpForgotPasswordListener?.onVerifyOTPForgotPassword(t)
                    }

                    override fun onError(e: Throwable) {
                        otpForgotPasswordListener?.onStopProgress()
                        otpForgotPasswordListener?.onFailure(e.message ?: "Something wrong")
                    }
                })
        } else {
            authListener?.onFailure(TemanBus.getContext().getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Builds a Graph API "me" request for the given token. The lambda runs only when executeAsync
     * finishes, so this method returns before any data arrives.
     */
    fun getDataFacebook(accessToken: AccessToken) {
        val request = GraphRequest.newMeRequest(
            accessToken
        ) { obj, _ ->
            try {
                // A null response object yields empty strings for these four fields.
                val id = obj?.getString("id") ?: ""
                val name = obj?.getString("name") ?: ""
                val firstName = obj?.getString("first_name") ?: ""
                val lastName = obj?.getString("last_name") ?: ""

                // The email is read only when the response includes it; otherwise emailFacebook
                // keeps whatever value it held before.
                if (obj!!.has("email")) {
                    emailFacebook = obj.getString("email")

                }
                // Reads the nested path picture.data.url, whose image size is set by the fields
                // parameter below.
                val photo = obj.getJSONObject("picture").getJSONObject("data").getString("url")

                val dataLogin =
                    DataLogin(id, name, firstName, lastName, emailFacebook, "", photo)

                authListener?.onGetDataFacebookSuccess(dataLogin)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val parameter = Bundle()
        // Lists the fields the response will carry, and picture.width(200) asks for a picture 200
        // pixels wide.
        parameter.putString("fields", "id,name, first_name, last_name, email, picture.width(200)")
        request.parameters = parameter
        request.executeAsync()
    }

    /**
     * Builds the DataLogin synchronously from an account that is already signed in, replacing each
     * null field with an empty string.
     */
    fun getDataGoogle(account: GoogleSignInAccount) {
        try {
            // photoUrl?.path keeps only the path part of the Uri and drops the scheme and host.
            val signUpModel = DataLogin(
                account.id ?: "",
                account.displayName ?: "",
                account.givenName ?: "",
                account.familyName ?: "",
                account.email ?: "",
                "",
                account.photoUrl?.path ?: ""
            )
            // Logs the three name parts under the DEBUG tag.
            Log.d("DEBUG", "displayName : " + account.displayName)
            Log.d("DEBUG", "givenName : " + account.givenName)
            Log.d("DEBUG", "family name : " + account.familyName)

            authListener?.onGetDataGoogleSuccess(signUpModel)
        } catch (e: JSONException) {
            e.printStackTrace()
            Toast.makeText(TemanBus.getContext(), e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Signs out only when GoogleSignIn reports a last signed-in account for the app context. The
     * Task returned by signOut is not observed.
     */
    fun signOutGoogle(googleSignInClient: GoogleSignInClient) {
        val account = GoogleSignIn.getLastSignedInAccount(TemanBus.getContext())
        if (account != null) {
            googleSignInClient.signOut()
        }
    }
    /**
     * Logs out only when a current access token exists and has not expired.
     */
    fun signOutFacebook(){
        val accessToken = AccessToken.getCurrentAccessToken()
        val isLoggedIn = accessToken != null && !accessToken.isExpired
        if (isLoggedIn)
            LoginManager.getInstance().logOut()
    }
}
