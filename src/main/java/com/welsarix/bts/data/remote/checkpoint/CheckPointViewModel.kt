/*
 * Runs a checkpoint request and reports its progress and outcome to the CheckPointListener that
 * has been set. It checks connectivity first, then subscribes to the repository's Observable and
 * turns each event into a listener callback. If no listener is set, every event is dropped.
 */
package com.welsarix.bts.data.remote.checkpoint

import androidx.lifecycle.ViewModel

import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CheckPointViewModel(private val repository: CheckPointRepository) : ViewModel() {

  var checkpointListener: CheckPointListener? = null

  fun getCheckPoint(request: String) {
    // Without a network connection no request is made and only onFailure fires, with the
    // no-connection string resource, so neither progress callback is called.
    if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
      checkpointListener?.onStartProgress()
      repository
              .getCheckPoint(request)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(object : Observer<CheckPointResponse> {
                override fun onNext(t: CheckPointResponse) {
                  checkpointListener?.onCheckPointLoaded(t)
                }

                override fun onComplete() {
                  checkpointListener?.onStopProgress()
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                  checkpointListener?.onStopProgress()
                  // Progress is stopped before the failure is reported. A Throwable with no
                  // message is reported with the fallback text instead.
                  checkpointListener?.onFailure(e.message ?: "Something wrong")
                }
              })
    } else {
      checkpointListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
    }
  }

}
