/*
 * Passes banner requests straight through to its BannerSource, adding nothing.
 */
package com.welsarix.bts.data.remote.banner

import io.reactivex.Observable

class BannerRepository constructor(private val source: BannerSource) {
    fun getBanners() : Observable<BannerResponse>{
        return source.getBanners()
    }
}
