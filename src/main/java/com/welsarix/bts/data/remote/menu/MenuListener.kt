package com.welsarix.bts.data.remote.menu

/**
 * Callbacks for menu requests: progress start and stop, failure text, and one result method per
 * request kind.
 */
interface MenuListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onFailure(message: String)
    fun onTermsLoaded(response: TermsOfServiceResponse)
    fun onPolicyLoaded(response: PolicyResponse)
    fun onFeedbackMessageSent(response: FeedbackMessageResponse)
    fun onFollowUsLoaded(response: FollowUsResponse)
}
