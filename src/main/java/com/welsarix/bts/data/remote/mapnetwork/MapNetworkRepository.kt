/*
 * Passes the city name straight to MapNetworkSource and returns its Observable unchanged, with no
 * caching or mapping.
 */
package com.welsarix.bts.data.remote.mapnetwork

import io.reactivex.Observable

class MapNetworkRepository(private val source: MapNetworkSource) {

    fun getMapNetwork(city_name: String): Observable<MapNetworkResponse> {
        return source.getMapNetwork(city_name)
    }
}
