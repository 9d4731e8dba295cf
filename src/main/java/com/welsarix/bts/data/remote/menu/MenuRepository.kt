package com.welsarix.bts.data.remote.menu

import io.reactivex.Observable

/**
 * Forwards each call to the source unchanged, adding no caching, threading or error handling.
 */
class MenuRepository(private val source: MenuSource) {
    fun getFollowUs(): Observable<FollowUsResponse>{
        return source.getFollowUs()
    }

    /**
     * The token and the already-built request string pass straight through to the source.
     */
    fun sendFeedbackMessage(token: String, request: String):
            Observable<FeedbackMessageResponse>{
        return source.sendFeedbackMessage(token, request)
    }

    fun getPolicy(): Observable<PolicyResponse>{
        return source.getPolicy()
    }

    fun getTerms(): Observable<TermsOfServiceResponse>{
        return source.getTerms()
    }
}
