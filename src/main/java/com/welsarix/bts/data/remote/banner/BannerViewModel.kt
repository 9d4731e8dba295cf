/*
 * Loads banners for a screen and reports back through the optional listener. The network check
 * runs first, and when offline only onFailure fires, with no progress calls. Otherwise progress
 * starts, the request runs on the io scheduler, and results arrive on the main thread: success
 * gives onBannersLoaded then onStopProgress, and an error gives onStopProgress then onFailure.
 */
package com.welsarix.bts.data.remote.banner

import androidx.lifecycle.ViewModel

import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BannerViewModel(private val repository: BannerRepository) : ViewModel(){

    /**
     * Null until a screen assigns it; every callback is skipped while it is null.
     */
    var bannerListener: BannerListener? = null

    fun getBanners (){

        if (NetworkUtil.getInstance()!!.isNetworkAvailable(TemanBus.context)) {
            bannerListener?.onStartProgress()
            repository
                .getBanners()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<BannerResponse> {
                    override fun onComplete() {
                        bannerListener?.onStopProgress()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BannerResponse) {
                        bannerListener?.onBannersLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        bannerListener?.onStopProgress()
                        // A Throwable without a message, such as one built from an absent error
                        // body, shows this fallback text.
                        bannerListener?.onFailure(e.message ?: "Something wrong")
                    }
                })

        } else {
            bannerListener?.onFailure(
                TemanBus.context.resources.getString(R.string.no_connection_internet_message)
            )
        }
    }


}
