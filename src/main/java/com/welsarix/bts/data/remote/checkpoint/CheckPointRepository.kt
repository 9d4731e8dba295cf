/*
 * Passes each checkpoint request straight to CheckPointSource and returns its Observable
 * unchanged.
 */
package com.welsarix.bts.data.remote.checkpoint

import io.reactivex.Observable

class CheckPointRepository(private val source: CheckPointSource) {
  fun getCheckPoint(request: String): Observable<CheckPointResponse> = source.getCheckPoint(request)
}
