/*
 * Loads the city list for a screen. It first checks the network, then subscribes to CityRepository
 * and forwards progress, data and errors to whichever SelectCityListener is set.
 */
package com.welsarix.bts.data.remote.city

import androidx.lifecycle.ViewModel

import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SelectCityViewModel(private val repository: CityRepository): ViewModel() {


    /**
     * Must be set before getCity is called, because with no listener every event is dropped.
     */
    var selectCityListener: SelectCityListener? = null

    fun getCity(){
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)){
            selectCityListener?.onStartProgress()
            // The request runs on an io thread and results arrive on the main thread, so listener
            // callbacks can touch views.
            repository.getCity().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : Observer<SelectCityResponse>{
                    override fun onComplete() {
                        selectCityListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: SelectCityResponse) {
                        selectCityListener?.onCityLoaded(t)
                    }

                    // Errors stop the progress indicator here because onComplete is never called
                    // after onError.
                    override fun onError(e: Throwable) {
                        selectCityListener?.onStopProgress()
                        selectCityListener?.onFailure(e.message?:"Something wrong")
                    }

                })
        }else{
            selectCityListener?.onFailure(TemanBus.context.getString(R.string.no_connection_internet_message))
        }

    }

}
