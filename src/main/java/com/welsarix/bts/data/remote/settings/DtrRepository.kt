/*
 * Passes calls straight through to DtrSource's Observable for a vehicle registration and name,
 * with no caching or mapping.
 */
package com.welsarix.bts.data.remote.settings

import io.reactivex.Observable

class DtrRepository(private val source:DtrSource) {

    fun getDtrAll(vehicle_reg_no: String,name:String):Observable<DtrAllResponse> {
        return source.getDtrAll(vehicle_reg_no,name)
    }


}
