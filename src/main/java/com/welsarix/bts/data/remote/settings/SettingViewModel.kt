/*
 * Fetches settings and routes from the repository and reports them to whichever listener is
 * attached. Each fetch first checks connectivity. When offline, it sends a string-resource message
 * to onFailure without starting progress. When online, it starts progress, forwards each emitted
 * response, and stops progress on completion or error. Listeners are nullable, so a fetch with no
 * listener attached still runs but reports nothing.
 */
package com.welsarix.bts.data.remote.settings

import androidx.lifecycle.ViewModel
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SettingViewModel(private val repository: SettingRepository): ViewModel() {
    var settingListener: SettingsListener? = null
    var routeListener: RouteListener? = null

    fun getSetting() {
        // NetworkUtil.instance must already be set, because the !! operator throws otherwise.
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)){
            settingListener?.onStartProgress()
            // The work runs on the IO scheduler and the callbacks arrive on the main thread, so
            // listeners can update the UI directly.
            repository.getSetting()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<SettingsResponse>{
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: SettingsResponse) {
                        settingListener?.onSettingResponse(t)
                    }

                    // Progress is stopped before the failure is reported, and an exception without
                    // a message falls back to the fixed text.
                    override fun onError(e: Throwable) {
                        settingListener?.onStopProgress()
                        settingListener?.onFailure(e.message?:"Something wrong")
                    }

                    override fun onComplete() {
                        settingListener?.onStopProgress()
                    }
                })
        }else{
            val message = TemanBus.context.resources.getString(R.string.no_connection_internet_message)
            settingListener?.onFailure(message)
        }
    }

    /**
     * Follows the same flow as getSetting, but passes id to the repository and reports to
     * routeListener instead.
     */
    fun getRoutes(id: Int) {
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)){
            routeListener?.onStartProgress()
            repository.getRoutes(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<RouteResponse>{
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: RouteResponse) {
                        routeListener?.onRouteLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        routeListener?.onStopProgress()
                        routeListener?.onFailure(e.message?:"Something wrong")
                    }

                    override fun onComplete() {
                        routeListener?.onStopProgress()
                    }
                })
        }else{
            val message = TemanBus.context.resources.getString(R.string.no_connection_internet_message)
            routeListener?.onFailure(message)
        }
    }
}
