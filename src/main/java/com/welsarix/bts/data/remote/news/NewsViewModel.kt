/*
 * Loads the news list and news details for a UI that reports through two listener fields; callers
 * set these before calling getNews or getDetailNews. Each load first checks connectivity. When
 * offline, it reports the no-connection string through onFailure and never calls the progress
 * callbacks. When online, it starts progress, subscribes to the repository's Observable on an io
 * thread and delivers the results on the main thread. Progress stops on completion or on error.
 */
package com.welsarix.bts.data.remote.news

import androidx.lifecycle.ViewModel

import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NewsViewModel(private val repository: NewsRepository) : ViewModel() {

	/**
	 * Nullable, so results are dropped without notice when no listener is attached.
	 */
	var newsListener: NewsListener? = null

    var detailNewsListener: DetailNewsListener? = null

    fun getNews() {
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
            newsListener?.onStartProgress()
            // subscribeOn moves the subscription, and so the request, to Schedulers.io even though
            // it comes after observeOn in the chain.
            repository.getNews()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<NewsResponse> {
                    // The Disposable is discarded, so this class tracks no subscription.
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: NewsResponse) {
                        newsListener?.onNewsLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        newsListener?.onStopProgress()
                        // Falls back to a fixed text when the throwable has no message, for
                        // example when the error body was null.
                        newsListener?.onFailure(e.message ?: "Something wrong")
                    }

                    override fun onComplete() {
                        newsListener?.onStopProgress()
                    }
                })
        } else {
            newsListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Same flow as getNews, but it loads one item by id and reports to detailNewsListener.
     */
    fun getDetailNews(id: String) {
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
            detailNewsListener?.onStartProgress()
            repository.getDetailNews(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<DetailNewsResponse> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: DetailNewsResponse) {
                        detailNewsListener?.onDetailLoaded(t)
                    }

                    override fun onError(e: Throwable) {
                        detailNewsListener?.onStopProgress()
                        detailNewsListener?.onFailure(e.message ?: "Something wrong")
                    }

                    override fun onComplete() {
                        detailNewsListener?.onStopProgress()
                    }
                })
        } else {
            detailNewsListener?.onFailure(TemanBus.context.resources.getString(R.string.no_connection_internet_message))
        }
    }
}
