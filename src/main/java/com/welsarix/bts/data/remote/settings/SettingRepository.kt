/*
 * Forwards settings and route requests unchanged to SettingSource, adding no caching or mapping.
 */
package com.welsarix.bts.data.remote.settings

import io.reactivex.Observable

class SettingRepository(private val source: SettingSource) {

    fun getSetting(): Observable<SettingsResponse> {
        return source.getSettings()
    }

    fun getRoutes(id : Int): Observable<RouteResponse> {
        return source.getRoute(id)
    }
}
