/*
 * Progress, result and failure callbacks for loading a single news detail.
 */
package com.welsarix.bts.data.remote.news

interface DetailNewsListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onDetailLoaded(response: DetailNewsResponse)
    fun onFailure(message: String)
}
