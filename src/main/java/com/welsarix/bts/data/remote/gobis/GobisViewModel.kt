/*
 * Drives stop and bus-position requests for the UI and reports the results through two optional
 * listener fields instead of LiveData. Each call first checks connectivity through NetworkUtil;
 * when there is none, it sends the no-connection string to the listener's onFailure. Stops load
 * once, while bus positions either load once or poll every five seconds. The polling subscription
 * is kept in disposable so that stop() can end it. A listener must be set before a call, because
 * safe calls on a null listener silently drop results.
 */
package com.welsarix.bts.data.remote.gobis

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

class GobisViewModel(private val repository: GobisRepository) : ViewModel() {

    var gobisStopsListener: GobisStopsListener? = null
    var gobisBusListener: GobisBusListener? = null
    /**
     * Only the most recent polling subscription is kept here, so stop() ends that one alone.
     */
    var disposable: Disposable? = null

    fun getStopsGobis(id: String) {
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
            gobisStopsListener?.onStartProgress()
            // observeOn delivers callbacks on the main thread; this subscription is not stored, so
            // stop() does not cancel it.
            repository.getStopsGobis(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(object : Observer<List<StopsGobisItem>> {
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: List<StopsGobisItem>) {
                        gobisStopsListener?.onStopsLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        gobisStopsListener?.onFailure(e.message ?: "Something wrong")
                    }
                })
        } else {
            gobisStopsListener?.onFailure(
                TemanBus.context.resources.getString(R.string.no_connection_internet_message)
            )
        }
    }

    fun getBusTrackList(id: String) {
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
            // interval waits five seconds before its first tick, so the first positions arrive
            // about 5 s after the call, and every tick fires a fresh request.
            disposable = Observable.interval(5, TimeUnit.SECONDS)
                .flatMap {
                    // Each request's error is reported and then swallowed, so one failed poll does
                    // not end the interval stream.
                    repository.getBusTrackList(id).observeOn(AndroidSchedulers.mainThread())
                        .doOnError { e -> gobisBusListener?.onFailure(e.message ?: "Something wrong") }
                        .onErrorResumeNext(Observable.empty<List<GobisBusItem>>())
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { bus ->
                    gobisBusListener?.onBusLoaded(bus)
                    // This overload never calls onStartProgress, yet onStopProgress runs after
                    // every poll result.
                    gobisBusListener?.onStopProgress()
                }
        } else {
            gobisBusListener?.onFailure(
                TemanBus.context.resources.getString(R.string.no_connection_internet_message)
            )
        }
    }

    /**
     * With setInterval false, it loads once and calls onStartProgress first. With true, it starts
     * polling unless hasRequest is set, so (id, true, true) does nothing when the network is up.
     */
    fun getBusTrackList(id: String, setInterval: Boolean, hasRequest: Boolean) {
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
            if (!setInterval) {
                gobisBusListener?.onStartProgress()
                repository.getBusTrackList(id).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(object : Observer<List<GobisBusItem>> {
                        override fun onComplete() {}

                        override fun onSubscribe(d: Disposable) {}

                        override fun onNext(t: List<GobisBusItem>) {
                            gobisBusListener?.onBusLoaded(t)
                        }

                        override fun onError(e: Throwable) {
                            gobisBusListener?.onFailure(e.message ?: "Something wrong")
                        }
                    })
            } else {
                // When hasRequest is true, the existing disposable is left as it is and no second
                // poll starts.
                if (!hasRequest) {
                    disposable = Observable.interval(5, TimeUnit.SECONDS)
                        .flatMap {
                            repository.getBusTrackList(id).observeOn(AndroidSchedulers.mainThread())
                                .doOnError { e -> gobisBusListener?.onFailure(e.message ?: "Something wrong") }
                                .onErrorResumeNext(Observable.empty<List<GobisBusItem>>())
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { bus ->
                            gobisBusListener?.onBusLoaded(bus)
                            gobisBusListener?.onStopProgress()
                        }
                }
            }
        } else {
            gobisBusListener?.onFailure(
                TemanBus.context.resources.getString(R.string.no_connection_internet_message)
            )
        }
    }

    /**
     * Ends only the polling started by getBusTrackList; one-shot stop or bus requests still
     * deliver their results.
     */
    fun stop() {
        disposable?.dispose()
    }
}
