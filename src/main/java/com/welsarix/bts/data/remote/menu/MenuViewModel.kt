/*
 * Connects the menu screen to MenuRepository. Each public method checks connectivity, signals
 * progress to menuListener, subscribes to the matching repository Observable, and forwards the
 * single result or the error message back to the listener. Subscriptions are collected in one
 * CompositeDisposable, which onCleared clears so that results arriving after the ViewModel is
 * destroyed are not delivered. When there is no network, no request is made and onStartProgress is
 * not called; only onFailure fires, with the no-connection string.
 */
package com.welsarix.bts.data.remote.menu

import androidx.lifecycle.ViewModel
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MenuViewModel(private val repository: MenuRepository) : ViewModel() {
    /**
     * Set from outside before the methods are called. Every callback uses a safe call, so a null
     * listener silently drops progress and results while requests still run.
     */
    var menuListener: MenuListener? = null
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear() disposes the collected subscriptions, so the isDisposed guards in MenuSource
        // drop any late response; unlike dispose(), it still allows later additions.
        disposables.clear()
        super.onCleared()
    }

    fun getFollowUs() {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)) {
            menuListener?.onStartProgress()
            // subscribeOn(io) makes the Observable.create block, and so the enqueue, run on an IO
            // thread; observeOn(mainThread) delivers the listener callbacks on the UI thread.
            repository.getFollowUs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<FollowUsResponse> {
                override fun onComplete() {
                    // Progress stops on both completion and error, and an Observable ends with
                    // only one of the two, so each started request produces one onStopProgress.
                    menuListener?.onStopProgress()
                }

                override fun onSubscribe(d: Disposable) {
                    // Adding the disposable here ties this request's lifetime to the ViewModel, so
                    // onCleared can cancel it.
                    disposables.add(d)
                }

                override fun onNext(t: FollowUsResponse) {
                    menuListener?.onFollowUsLoaded(t)
                }

                override fun onError(e: Throwable) {
                    menuListener?.onStopProgress()
                    // Falls back to "Something wrong" when the throwable carries no message.
                    menuListener?.onFailure(e.message ?: "Something wrong")
                }
            })
        } else {
            // On the offline path there are no progress events, only onFailure with the localized
            // no-connection string.
            menuListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    fun sendFeedbackMessage(token: String, request: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)) {
            menuListener?.onStartProgress()
            // The token and the JSON request string pass through to the repository unchanged.
            repository.sendFeedbackMessage(token, request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<FeedbackMessageResponse> {
                override fun onComplete() {
                    menuListener?.onStopProgress()
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: FeedbackMessageResponse) {
                    menuListener?.onFeedbackMessageSent(t)
                }

                override fun onError(e: Throwable) {
                    menuListener?.onStopProgress()
                    menuListener?.onFailure(e.message ?: "Something wrong")
                }
            })
        } else {
            menuListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    fun getPolicy() {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)) {
            menuListener?.onStartProgress()
            // observeOn comes before subscribeOn here. subscribeOn still moves subscription to the
            // IO thread wherever it sits, and observeOn still delivers downstream events on the
            // main thread, so the threading matches getFollowUs.
            repository.getPolicy().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : Observer<PolicyResponse> {
                override fun onComplete() {
                    menuListener?.onStopProgress()
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: PolicyResponse) {
                    menuListener?.onPolicyLoaded(t)
                }

                override fun onError(e: Throwable) {
                    menuListener?.onStopProgress()
                    menuListener?.onFailure(e.message ?: "Something wrong")
                }
            })
        } else {
            menuListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    fun getTerms() {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)) {
            menuListener?.onStartProgress()
            // Same operator order as getPolicy, with the same threading result.
            repository.getTerms().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : Observer<TermsOfServiceResponse> {
                override fun onComplete() {
                    menuListener?.onStopProgress()
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: TermsOfServiceResponse) {
                    menuListener?.onTermsLoaded(t)
                }

                override fun onError(e: Throwable) {
                    menuListener?.onStopProgress()
                    menuListener?.onFailure(e.message ?: "Something wrong")
                }
            })
        } else {
            menuListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }
}
