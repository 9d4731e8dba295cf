/*
 * Shows one news item's title, HTML body, picture and posting date. The id arrives as an int
 * extra. initViews registers the activity as the view model's DetailNewsListener and then requests
 * the detail. From then on the view model drives the screen through the listener methods: the
 * progress calls swap a loading card with the image card, onDetailLoaded fills the views, and
 * onFailure shows an alert. Missing text fields are shown as empty rather than stopping the
 * screen.
 */
package com.welsarix.bts.ui.news

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welsarix.bts.config.ServerUrl
import com.welsarix.bts.data.remote.news.DetailNewsListener
import com.welsarix.bts.data.remote.news.DetailNewsResponse
import com.welsarix.bts.data.remote.news.NewsViewModel
import com.welsarix.bts.data.remote.news.NewsViewModelFactory
import com.welsarix.bts.databinding.ActivityDetailNewsBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.visible
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.text.SimpleDateFormat
import java.util.Locale

class DetailNewsActivity : BaseActivity(), KodeinAware, DetailNewsListener {

    override val kodein by kodein()
    private lateinit var newsViewModel: NewsViewModel
    /**
     * Falls back to -1 when the extra is absent, and that value is still requested as the string
     * "-1".
     */
    private val newId: Int by lazy { intent.getIntExtra(NEWS_ID, -1) }
    private val newsViewModelFactory by instance<NewsViewModelFactory>()
    /**
     * Created on first access in onCreate; NONE skips locking, so it must only be first touched
     * from a single thread.
     */
    private val binding: ActivityDetailNewsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDetailNewsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)
        initViews()
    }

    override fun onStartProgress() {
        // The two cards are always toggled as a pair, so between a start call and a stop call only
        // the loading card shows.
        binding.cardViewLoading.visible()
        binding.cardViewImage.gone()
    }

    override fun onStopProgress() {
        binding.cardViewLoading.gone()
        binding.cardViewImage.visible()
    }

    override fun onDetailLoaded(response: DetailNewsResponse) {
        initDetail(response)
    }

    override fun onFailure(message: String) {
        showAlert("failed", message) {}
    }

    private fun initViews() {
        //toolbar
        binding.imageViewBack.setOnClickListener { onBackPressed() }

        //view model
        this.newsViewModel = ViewModelProvider(this, newsViewModelFactory)
            .get(NewsViewModel::class.java)
            .apply { detailNewsListener = this@DetailNewsActivity }
            .also { it.getDetailNews(newId.toString()) }

    }

    private fun initDetail(response: DetailNewsResponse) {
        binding.textViewTitleNews.text = response.newsDetail?.title

        binding.textViewNews.apply {
            // The font is loaded from assets again on every call to initDetail.
            typeface = Typeface.createFromAsset(context.assets, "myriadpro_regular.ttf")
            // A null description becomes "", so Html.fromHtml always receives a string and the
            // body is simply blank.
            val news = if (response.newsDetail?.deskripsi != null) {
                response.newsDetail?.deskripsi
            } else {
                ""
            }
            text = Html.fromHtml(news)
        }

        Glide.with(binding.imageViewNews).asBitmap()
            .load(ServerUrl.of("https://images.example/img/news/${response.newsDetail?.img}"))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageViewNews)

        // If newsDetail or its createdAt is null, parseTime receives "" and returns "", so the
        // text ends right after the "diposting pada " prefix.
        binding.textViewNewsDate.text = """diposting pada ${parseTime(
            if (response.newsDetail != null) {
                response.newsDetail?.createdAt ?: ""
            } else ""
        )}"""
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" input, or the same with a "T" separator, into "dd MMMM yyyy
     * HH:mm ". The month is spelled out in the device locale, and the pattern keeps a trailing
     * space. parse(String) need not consume the whole text, so anything after the seconds, such as
     * fractions, is ignored. Any failure, including empty input, returns "".
     */
    private fun parseTime(date: String): String {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Replacing "T" with a space lets an ISO-style separator match the pattern's space;
            // that layout has no other "T" for the replacement to hit.
            val dateResult = sdf.parse(date.replace("T", " "))
            val dateFormat = SimpleDateFormat("dd MMMM yyyy HH:mm ", Locale.getDefault())
            return dateFormat.format(dateResult!!)
        } catch (e: Exception) {
            return ""
        }
    }


    companion object {
        /**
         * Intent extra key that callers must use for the int news id.
         */
        const val NEWS_ID = "news_id"
    }
}
