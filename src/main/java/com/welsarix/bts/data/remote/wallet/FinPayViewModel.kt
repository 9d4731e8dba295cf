/*
 * Runs wallet requests (balance, register, OTP confirmation, profile, top-up, unpair and the
 * payment list) through the repository and reports each outcome to a nullable listener. Each
 * public method first checks connectivity. It then signals progress on its listener, subscribes on
 * the IO scheduler and receives results on the Android main thread. Every subscription's
 * Disposable goes into one shared CompositeDisposable, and onCleared empties it. A listener has to
 * be assigned before its method is called, because unset listeners simply drop the callbacks.
 */
package com.welsarix.bts.data.remote.wallet

import android.util.Log
import androidx.lifecycle.ViewModel
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.data.remote.wallet.payment.PaymentResponse
import com.welsarix.bts.utils.NetworkUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FinPayViewModel(private val repository: FinPayRepository) : ViewModel() {

    /**
     * The screen using this ViewModel assigns these listeners. Every callback is invoked with ?.,
     * so a null listener ignores that result. register and unpair both report through
     * finPayRegisterListener, and the screen tells them apart by onRegisterSuccess versus
     * onUnpairSuccess.
     */
    var finPayRegisterListener: FinPayRegisterListener? = null
    var finPayConfirmationListener: FinPayConfirmationListener? = null
    var finPayListener: FinPayListener? = null
    var profileListener: FinPayProfileListener? = null
    var finPayTopUpListener: FinPayTopUpListener? = null
    var paymentListener: PaymentListener? = null

    /**
     * Holds the Disposable of every request started below, so that onCleared can cancel any
     * request still in flight.
     */
    private val disposables = CompositeDisposable()

    /**
     * When offline, this returns without any callback, not even onFailure. Online, progress starts
     * here and stops in either onComplete or onError, whichever ends the stream.
     */
    fun getBalance(token: String, phone_number: String) {
        if (!NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) return

        finPayListener?.onStartProgress()

        repository.getBalance(token, phone_number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FinPayGetBalanceResponse> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onNext(response: FinPayGetBalanceResponse) {
                    // A true status passes the whole response to onActivated. A false status calls
                    // onUnregister without the response. Neither branch stops progress, so that is
                    // left to onComplete.
                    if (response.status!!) {
                        finPayListener?.onActivated(response)
                    } else {
                        finPayListener?.onUnregister()
                    }
                }

                override fun onError(e: Throwable) {
                    finPayListener?.onStopProgress()
                    finPayListener?.onFailure(e.message ?: "Something wrong")
                    // Logged under the DEBUG tag. A Throwable without a message logs the text
                    // "null", since toString is applied to the nullable message.
                    Log.d("DEBUG", e.message.toString())
                }

                override fun onComplete() {
                    finPayListener?.onStopProgress()
                }

            })
    }

    /**
     * When offline, the no-connection string resource goes to onFailure before onStartProgress, so
     * no progress indicator is shown for that case.
     */
    fun register(token: String, phone_number: String) {
        if (!NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            finPayRegisterListener?.onFailure(TemanBus.getContext().resources.getString(R.string.no_connection_internet_message))
            return
        }

        finPayRegisterListener?.onStartProgress()

        repository.register(token, phone_number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FinPayRegisterResponse> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                override fun onNext(response: FinPayRegisterResponse) {
                    // The response is forwarded unchanged. The progress indicator stays visible
                    // until onComplete runs after this.
                    finPayRegisterListener?.onRegisterSuccess(response)
                }

                override fun onError(e: Throwable) {
                    finPayRegisterListener?.onStopProgress()
                    finPayRegisterListener?.onFailure(e.message ?: "Something wrong")
                }

                override fun onComplete() {
                    finPayRegisterListener?.onStopProgress()
                }

            })
    }

    /**
     * Sends the OTP together with the customer name and status. The server's answer leads to one
     * of three listener callbacks, chosen in onNext.
     */
    fun confirmation(
        token: String,
        phone_number: String,
        cust_name: String,
        cust_status: String,
        otp: String
    ) {
        if (!NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            finPayConfirmationListener?.onFailure(TemanBus.getContext().resources.getString(R.string.no_connection_internet_message))
            return
        }

        finPayConfirmationListener?.onStartProgress()

        repository.confirmation(token, phone_number, cust_name, cust_status, otp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FinPayConfirmationResponse> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                override fun onNext(response: FinPayConfirmationResponse) {
                    if (response.status!!) {
                        // In the success branch, message is force-unwrapped, so a success response
                        // must carry a message.
                        finPayConfirmationListener?.onSuccess(response.message!!)
                    } else {
                        // With status false, an empty or null message selects onCustNameFailed
                        // using data.statusDesc. Otherwise the server's message goes to onFailure.
                        // For example, status=false, message="" and statusDesc="X" give
                        // onCustNameFailed("X"). The same status with message="Bad OTP" gives
                        // onFailure("Bad OTP").
                        if (response.message.isNullOrEmpty()) {
                            val status = response.data?.statusDesc
                            finPayConfirmationListener?.onCustNameFailed(status!!)
                        } else {
                            finPayConfirmationListener?.onFailure(response.message)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    finPayConfirmationListener?.onStopProgress()
                    finPayConfirmationListener?.onFailure(e.message ?: "Something wrong")
                }

                override fun onComplete() {
                    finPayConfirmationListener?.onStopProgress()
                }

            })
    }

    /**
     * Like getBalance, this returns silently when offline, so profileListener gets neither
     * onStartProgress nor onFailure.
     */
    fun profile(token: String, phone_number: String) {
        if (!NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) return

        profileListener?.onStartProgress()

        repository.profile(token, phone_number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FinPayProfileResponse> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                override fun onNext(response: FinPayProfileResponse) {
                    // The full response is handed over without any status check, unlike getBalance
                    // and confirmation.
                    profileListener?.onProfileLoaded(response)
                }

                override fun onError(e: Throwable) {
                    profileListener?.onStopProgress()
                    profileListener?.onFailure(e.message ?: "Something wrong")
                }

                override fun onComplete() {
                    profileListener?.onStopProgress()
                }

            })
    }

    /**
     * Follows the same pattern as register: an offline failure message goes out first, then
     * progress, and then onTopUpLoaded with the raw response.
     */
    fun topUp(token: String, phone_number: String) {
        if (!NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            finPayTopUpListener?.onFailure(TemanBus.getContext().resources.getString(R.string.no_connection_internet_message))
            return
        }

        finPayTopUpListener?.onStartProgress()

        repository.topUp(token, phone_number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FinPayTopUpResponse> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                override fun onNext(response: FinPayTopUpResponse) {
                    finPayTopUpListener?.onTopUpLoaded(response)
                }

                override fun onError(e: Throwable) {
                    finPayTopUpListener?.onStopProgress()
                    finPayTopUpListener?.onFailure(e.message ?: "Something wrong")
                }

                override fun onComplete() {
                    finPayTopUpListener?.onStopProgress()
                }

            })
    }

    /**
     * Reuses finPayRegisterListener for its progress, failure and success callbacks. A screen that
     * listens for registration therefore also sees the unpair events.
     */
    fun unpair(token: String, phone_number: String) {
        if (!NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            finPayRegisterListener?.onFailure(TemanBus.getContext().resources.getString(R.string.no_connection_internet_message))
            return
        }

        finPayRegisterListener?.onStartProgress()

        repository.unpair(token, phone_number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FinPayUnpairResponse> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                override fun onNext(response: FinPayUnpairResponse) {
                    // No status check is made here, so the listener has to inspect the unpair
                    // response itself.
                    finPayRegisterListener?.onUnpairSuccess(response)
                }

                override fun onError(e: Throwable) {
                    finPayRegisterListener?.onStopProgress()
                    finPayRegisterListener?.onFailure(e.message ?: "Something wrong")
                }

                override fun onComplete() {
                    finPayRegisterListener?.onStopProgress()
                }

            })

    }

    /**
     * This is the only request with no token or phone number. It loads the payment list and
     * reports through paymentListener.
     */
    fun getPayments() {
        if (!NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.getContext())) {
            paymentListener?.onFailure(TemanBus.getContext().resources.getString(R.string.no_connection_internet_message))
            return
        }

        paymentListener?.onStartProgress()

        // Here observeOn comes before subscribeOn, the reverse of the other methods. subscribeOn
        // affects the upstream subscription wherever it sits in the chain, so delivery still
        // happens on the main thread.
        repository.getPayments()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<PaymentResponse> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                override fun onNext(response: PaymentResponse) {
                    // Progress is stopped only afterwards, in onComplete.
                    paymentListener?.onPaymentLoaded(response)
                }

                override fun onError(e: Throwable) {
                    paymentListener?.onStopProgress()
                    // As in every other handler, progress is stopped before the failure is
                    // reported. The fallback text is used when the Throwable has no message.
                    paymentListener?.onFailure(e.message ?: "Something wrong")
                }

                override fun onComplete() {
                    paymentListener?.onStopProgress()
                }

            })
    }

    /**
     * clear disposes every request still held, so no listener callback fires after the ViewModel
     * is cleared. It runs before super.onCleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
