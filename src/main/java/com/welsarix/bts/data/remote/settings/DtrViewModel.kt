/*
 * Lets a screen load DTR data through a DtrListener. It first checks connectivity, then either
 * polls the repository's getDtrAll every five seconds or makes one request. Each response or error
 * message is posted to the listener on the Android main thread. The listener must be set before a
 * call, since every callback is a null-safe call. stop() cancels only the polling subscription
 * kept in disposable.
 */
package com.welsarix.bts.data.remote.settings

import androidx.lifecycle.ViewModel

import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class DtrViewModel(private val repository: DtrRepository) : ViewModel() {

    /**
     * Holds only the polling subscription. Disposing it cancels both the timer and any inner
     * request still running.
     */
    var disposable: Disposable? = null
    /**
     * When this is null, responses and errors are dropped.
     */
    var dtrListener: DtrListener? = null


    /**
     * interval emits its first tick after 5 seconds, not at once, so responses arrive no earlier
     * than about 5 s, 10 s, 15 s and so on. Each tick starts a fresh getDtrAll request through
     * flatMap.
     */
    fun getDtrAllInterval(vehicle_reg_no: String, name: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)) {
            disposable = Observable.interval(5, TimeUnit.SECONDS)
                .flatMap {
                    repository.getDtrAll(vehicle_reg_no, name)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dtrListener?.onDtrAllLoaded(it)
                    dtrListener?.onStopProgress()
                }, {
                    // An error from any request ends the whole interval chain, so polling stays
                    // stopped until this method is called again.
                    dtrListener?.onFailure(it.message ?: "Something wrong")
                })
        } else {
            dtrListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * setInterval chooses polling or a single request. hasRequest matters only when polling: if it
     * is true, the call does nothing and leaves any existing subscription alone.
     */
    fun getDtrAllInterval(setInterval: Boolean, hasRequest: Boolean, vehicle_reg_no: String, name: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)) {
            if (setInterval) {
                if (!hasRequest) {
                    disposable = Observable.interval(5, TimeUnit.SECONDS)
                        .flatMap {
                            repository.getDtrAll(vehicle_reg_no, name)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            dtrListener?.onDtrAllLoaded(it)
                            dtrListener?.onStopProgress()
                        }, {
                            dtrListener?.onFailure(it.message ?: "Something wrong")
                        })
                }
            } else {
                // Only this one-shot path calls onStartProgress; it calls onStopProgress when the
                // request completes or fails.
                dtrListener?.onStartProgress()
                // subscribeOn(io) runs the request on the IO scheduler, and observeOn delivers the
                // callbacks on the main thread. This subscription is not stored, so stop() does
                // not cancel it.
                repository.getDtrAll(vehicle_reg_no, name)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Observer<DtrAllResponse> {

                        override fun onNext(dtrAllResponse: DtrAllResponse) {
                            dtrListener?.onDtrAllLoaded(dtrAllResponse)
                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onError(e: Throwable) {
                            dtrListener?.onFailure(e.message ?: "Something wrong")
                            dtrListener?.onStopProgress()
                        }

                        override fun onComplete() {
                            dtrListener?.onStopProgress()
                        }

                    })
            }

        } else {
            dtrListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    fun stop() {
        disposable?.dispose()
    }
}
