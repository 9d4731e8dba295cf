/*
 * Passes each point request straight to PointSource and returns its Observable unchanged, so no
 * HTTP call starts until the caller subscribes. getLevels maps onto PointSource.pointLevels.
 */
package com.welsarix.bts.data.remote.point

import io.reactivex.Observable

class PointRepository(private val source: PointSource) {

    fun register(token: String, userId: String): Observable<PointRegisterResponse>{
        return source.registerPoint(token, userId)
    }

    fun myPoint(token: String, userId: String): Observable<PointDetailResponse>{
        return source.myPoint(token, userId)
    }

    fun getPointProgram(): Observable<PointProgramResponse> {
        return source.getPointProgram()
    }

    fun getLevels(token: String): Observable<PointLevelResponse>{
        return source.pointLevels(token)
    }
}
