/*
 * Runs POI search and route requests for a screen and reports the outcome through the optional
 * poiListener. Each call first checks connectivity, then signals that progress has started. It
 * subscribes on the io scheduler and observes on the main thread. Every subscription goes into a
 * CompositeDisposable that onCleared clears. All callbacks use safe calls, so a request made
 * before poiListener is set still runs but reports nothing.
 */
package com.welsarix.bts.data.remote.findplace

import androidx.lifecycle.ViewModel

import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class POIVIewModel(private val repository: POIRepository) : ViewModel() {
    var poiListener: POIListener? = null
    private val disposables = CompositeDisposable()

    fun searchPlace(request: String) {
        // getInstance() is forced non-null. With no network, the request is never made, and the
        // listener gets only onFailure, without onStartProgress.
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)) {
            poiListener?.onStartProgress()
            // subscribeOn affects the source wherever it appears in the chain, so subscription
            // work runs on io while the Observer callbacks run on the main thread.
            repository.searchPlace(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<SearchPlaceResponse> {
                    override fun onComplete() {
                        poiListener?.onStopProgress()
                    }

                    // Adding each Disposable here lets onCleared stop any request still in flight
                    // from reaching the listener.
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: SearchPlaceResponse) {
                        poiListener?.onSearchLoaded(t)
                    }

                    // Uses toString when the Throwable carries no message, for example when the
                    // error body was absent.
                    override fun onError(e: Throwable) {
                        poiListener?.onFailure(e.message ?: e.toString())
                    }

                })
        } else {
            poiListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }
    /**
     * Mirrors searchPlace, but delivers the result through onRoutePoiLoaded.
     */
    fun getRoutePoi(request: String) {
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)) {
            poiListener?.onStartProgress()
            repository.getRoutePoi(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<RoutePoiResponse> {
                    override fun onComplete() {
                        poiListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: RoutePoiResponse) {
                        poiListener?.onRoutePoiLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        poiListener?.onFailure(e.message ?: e.toString())
                    }

                })
        } else {
            poiListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * clear disposes every pending subscription, so no listener callbacks fire after the view
     * model is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
