/*
 * Loads the map network for one city and reports the result to a listener. getMapNetwork checks
 * connectivity first and reports failure at once when offline. Otherwise it starts progress, runs
 * the repository Observable on the io scheduler and delivers callbacks on the main thread. Each
 * subscription is kept in a CompositeDisposable that onCleared empties.
 */
package com.welsarix.bts.data.remote.mapnetwork

import androidx.lifecycle.ViewModel

import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MapNetworkViewModel(
    private val repository: MapNetworkRepository
): ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Set from outside and nullable: every callback uses a safe call, so with no listener set,
     * results are dropped without error.
     */
    var mapNetworkListener: MapNetworkListener? = null
    fun getMapNetwork(city_name: String){
        // The !! throws NullPointerException if getInstance returns null.
        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)) {
            mapNetworkListener?.onStartProgress()
            repository.getMapNetwork(city_name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MapNetworkResponse> {
                    override fun onComplete() {
                        mapNetworkListener?.onStopProgress()
                    }
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: MapNetworkResponse) {
                        mapNetworkListener?.onMapNetworkLoaded(t)
                    }

                    // RxJava ends a stream with either onComplete or onError, never both, so
                    // progress must also be stopped here.
                    override fun onError(e: Throwable) {
                        mapNetworkListener?.onStopProgress()
                       mapNetworkListener?.onFailure(e.message?:"Something wrong")
                    }
                })
        } else {
            mapNetworkListener?.onFailure(
                TemanBus.context.resources.getString(R.string.no_connection_internet_message)
            )
        }
    }

    override fun onCleared() {
        // Disposes each tracked subscription so no callback reaches the listener after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }
}
