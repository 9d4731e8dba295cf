/*
 * Passes stop and bus-track requests straight to GobisSource and returns its Observables
 * unchanged.
 */
package com.welsarix.bts.data.remote.gobis

import io.reactivex.Observable

class GobisRepository(private val source: GobisSource) {

    fun getStopsGobis(id: String): Observable<List<StopsGobisItem>> = source.getStopsGobis(id)

    fun getBusTrackList(id: String): Observable<List<GobisBusItem>> = source.getBusTrackList(id)
}
