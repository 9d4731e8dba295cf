/*
 * Passes city requests straight to CitySource without caching or mapping.
 */
package com.welsarix.bts.data.remote.city

import io.reactivex.Observable

class CityRepository(private val source: CitySource){

    fun getCity(): Observable<SelectCityResponse>{
        return source.getCity()
    }
}
