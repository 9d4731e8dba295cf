/*
 * Hands POI search and route requests, already built as JSON strings, to POISource and returns its
 * Observables unchanged.
 */
package com.welsarix.bts.data.remote.findplace

import io.reactivex.Observable

class POIRepository(private val source: POISource){
    fun searchPlace(request: String): Observable<SearchPlaceResponse> {
        return source.searchPlace(request)
    }
    fun getRoutePoi(request: String): Observable<RoutePoiResponse> {
        return source.getRoutePoi(request)
    }
}
