/*
 * Starts the two wallet requests for a screen and reports the outcome through a listener that the
 * screen assigns. Each call first checks connectivity and, when offline, reports a failure without
 * subscribing. Otherwise it shows progress, subscribes on the io scheduler and receives results on
 * the main thread, and it stops progress on completion or error.
 */
package com.welsarix.bts.data.remote.wallet.kaspro

import androidx.lifecycle.ViewModel
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class KasproViewModel(private val repository: KasproRepository):ViewModel() {

    /**
     * Events are dropped while this is null, so the screen must assign it before calling either
     * method.
     */
    var kasproListener: KasproListener? = null

    fun activate(token:String, request: String) {
        if(NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)){
            kasproListener?.onStartProgress()
            // The order of the two scheduler calls does not matter: subscribeOn sets where the
            // subscription runs, and observeOn moves the callbacks to the main thread.
            repository.activate(token, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ActivateKasproResponse>{
                    override fun onComplete() {
                        kasproListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: ActivateKasproResponse) {
                        kasproListener?.onActivate(t)
                    }

                    override fun onError(e: Throwable) {
                        kasproListener?.onStopProgress()
                        // Uses a fixed text when the throwable has no message.
                        kasproListener?.onFailure(e.message ?: "something wrong")
                    }

                })
        }else kasproListener?.onFailure("No connection Internet !")
    }

    fun detail(token:String){
        if(NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)){
            kasproListener?.onStartProgress()
            repository.detail(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<DetailKasproResponse>{
                    override fun onComplete() {
                        kasproListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: DetailKasproResponse) {
                        kasproListener?.onDetailLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        kasproListener?.onStopProgress()
                        // Detail errors go to onKasproFailure, whereas activation errors and the
                        // offline case use onFailure.
                        kasproListener?.onKasproFailure(e.message ?: "something wrong")

                    }

                })
        }else kasproListener?.onFailure("No connection Internet !")
    }



}
