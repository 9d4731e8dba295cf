package com.welsarix.bts.data.remote.news

import io.reactivex.Observable

/**
 * Returns NewsSource's observables unchanged; the subscriber picks the threads.
 */
class NewsRepository(private val source: NewsSource) {

    fun getNews(): Observable<NewsResponse> {
        return source.getNews()
    }

    fun getDetailNews(id: String): Observable<DetailNewsResponse> {
        return source.getDetailNews(id)
    }
}
