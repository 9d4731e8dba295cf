/*
 * Forwards detail and activation calls, together with the authorization token, to a KasproSource
 * and returns its Observables unchanged. The activation request arrives as a string.
 */
package com.welsarix.bts.data.remote.wallet.kaspro

import io.reactivex.Observable

class KasproRepository(private val source: KasproSource) {
    fun detail(token: String): Observable<DetailKasproResponse> {
        return source.detail(token)
    }

    fun activate(token: String, request: String): Observable<ActivateKasproResponse> {
        return source.activate(token, request)
    }
}
