/*
 * Runs the point requests of PointRepository off the main thread and reports each outcome to a
 * listener set by the screen. Each method first checks connectivity, then starts progress,
 * subscribes on the IO scheduler and receives onNext, onComplete and onError on the main thread.
 * Three nullable listener fields receive the results, and getPointProgram and getLevels share
 * pointLevelListener.
 */
package com.welsarix.bts.data.remote.point

import androidx.lifecycle.ViewModel
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PointViewModel(private val repository: PointRepository) : ViewModel() {

    /**
     * Every callback goes through a safe call, so a request made before a listener is assigned
     * still runs, but its results are dropped.
     */
    var pointDetailListener: PointDetailListener ? = null
    var pointLevelListener: PointLevelListener ? = null
    var registerPointListener: RegisterPointListener ?= null

    /**
     * Passes token and userId to the repository unchanged. With no connection, the listener gets
     * only onFailure with the no-connection string and never onStartProgress, so the UI must not
     * wait for onStopProgress in that case.
     */
    fun register(token: String, userId: String){
        if(NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)){
            registerPointListener?.onStartProgress()
            repository.register(token, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<PointRegisterResponse> {
                    override fun onComplete() {
                        registerPointListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: PointRegisterResponse) {
                        registerPointListener?.onSuccess(t)
                    }

                    // Rx ends a stream with either onError or onComplete, never both, so progress
                    // is stopped here as well, and a null message falls back to a fixed text.
                    override fun onError(e: Throwable) {
                        registerPointListener?.onStopProgress()
                        registerPointListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        }else{
            registerPointListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Follows the same flow as register, but reports to pointDetailListener through onLoadDetail.
     */
    fun myPoint(token: String, userId: String){
        if(NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)){
            pointDetailListener?.onStartProgress()
            repository.myPoint(token, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<PointDetailResponse> {
                    override fun onComplete() {
                        pointDetailListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: PointDetailResponse) {
                        pointDetailListener?.onLoadDetail(t)
                    }

                    override fun onError(e: Throwable) {
                        pointDetailListener?.onStopProgress()
                        pointDetailListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        }else{
            pointDetailListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Needs no token or user id, and reports to pointLevelListener with its own fallback text.
     */
    fun getPointProgram(){
        if(NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)){
            pointLevelListener?.onStartProgress()
            repository.getPointProgram()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<PointProgramResponse> {
                    override fun onComplete() {
                        pointLevelListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: PointProgramResponse) {
                        pointLevelListener?.onPointProgramLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        pointLevelListener?.onStopProgress()
                        pointLevelListener?.onFailure(e.message ?: "Something Wrong !")
                    }

                })
        }else{
            pointLevelListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Shares pointLevelListener with getPointProgram, so each request starts and stops that
     * listener's progress independently.
     */
    fun getLevels(token: String){
        if(NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)){
            pointLevelListener?.onStartProgress()
            repository.getLevels(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<PointLevelResponse> {
                    override fun onComplete() {
                        pointLevelListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: PointLevelResponse) {
                        pointLevelListener?.onLevelLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        pointLevelListener?.onStopProgress()
                        pointLevelListener?.onFailure(e.message ?: "Something wrong")
                    }

                })
        }else{
            pointLevelListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }
}
