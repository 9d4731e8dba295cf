/*
 * Shows a list of news: on creation it gets a NewsViewModel through the Kodein-injected factory,
 * registers itself as that view model's NewsListener and asks it for the news. From then on the
 * listener callbacks drive the screen. The progress callbacks show and hide a loading card, a
 * loaded response fills the RecyclerView, and a failure shows an alert. Tapping a news item starts
 * DetailNewsActivity with that item's id under "news_id".
 */
package com.welsarix.bts.ui.news

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.adapter.NewsAdapter
import com.welsarix.bts.data.remote.news.NewsListener
import com.welsarix.bts.data.remote.news.NewsResponse
import com.welsarix.bts.data.remote.news.NewsViewModel
import com.welsarix.bts.data.remote.news.NewsViewModelFactory
import com.welsarix.bts.databinding.ActivityNewsBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import org.jetbrains.anko.internals.AnkoInternals
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class NewsActivity : BaseActivity(), NewsListener, KodeinAware {

    //binding
    private val binding: ActivityNewsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNewsBinding.inflate(layoutInflater)
    }

    //ViewModel
    private lateinit var newsViewModel: NewsViewModel
    /**
     * Resolved from the kodein property below, and first read in initViews once the activity has
     * been created.
     */
    private val newsViewModelFactory: NewsViewModelFactory by instance()

    //Kodein
    override val kodein: Kodein by kodein()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)

        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        fadeAnimationTransition()
    }

    override fun onStartProgress() {
        binding.cardViewLoading.visible()
    }

    override fun onStopProgress() {
        binding.cardViewLoading.gone()
    }

    override fun onNewsLoaded(response: NewsResponse) {
        initRecyclerViewNews(response)
    }

    override fun onFailure(message: String) {
        showAlert("failed", message) { }
    }

    private fun initViews() {
        initProgressDialog()

        newsViewModel = ViewModelProvider(this, newsViewModelFactory).get(NewsViewModel::class.java)
        // Set before getNews is called so that callbacks raised by the request reach this
        // activity.
        newsViewModel.newsListener = this
        newsViewModel.getNews()

        //action
        binding.imageViewBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initRecyclerViewNews(response: NewsResponse) {
        // A null news list falls back to an empty list, so the screen then shows no rows. Each
        // onNewsLoaded call replaces the adapter with a new one.
        binding.recyclerViewNews.adapter = NewsAdapter(response.news ?: emptyList()) { data ->
            AnkoInternals.internalStartActivity(
                this,
                DetailNewsActivity::class.java,
                arrayOf("news_id" to data.id)
            )
        }
    }
}
