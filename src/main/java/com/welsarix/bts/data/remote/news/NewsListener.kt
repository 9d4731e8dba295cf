/*
 * Progress, result and failure callbacks for loading the news list.
 */
package com.welsarix.bts.data.remote.news

interface NewsListener {
    fun onStartProgress()
    fun onStopProgress()
    fun onNewsLoaded(response: NewsResponse)
    fun onFailure(message: String)
}
