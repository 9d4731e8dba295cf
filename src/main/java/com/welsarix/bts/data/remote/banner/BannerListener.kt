/*
 * Callbacks through which banner loading reports results, errors and progress.
 */
package com.welsarix.bts.data.remote.banner

interface BannerListener {
    fun onBannersLoaded(response: BannerResponse)

    fun onFailure(message : String)

    fun onStartProgress()

    fun onStopProgress()
}
