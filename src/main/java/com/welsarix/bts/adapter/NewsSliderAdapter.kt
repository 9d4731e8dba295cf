/*
 * Binds each news item to an item_news_slider row that shows its image and title, reading the
 * given list by position. Images load through Glide with full disk caching. Only the image view
 * passes taps to the listener along with the item.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.news.NewsItem
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_news_slider.*

class NewsSliderAdapter(
    private val newsList: List<NewsItem>,
    private val listener: (NewsItem) -> Unit
) : RecyclerView.Adapter<NewsSliderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_news_slider, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(newsList[position])
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bindItem(news: NewsItem) {
            itemImageViewNewsSlider.apply {
                // DiskCacheStrategy.ALL stores both the downloaded source and the decoded result,
                // so a recycled row that is bound again can use the disk copy instead of fetching
                // the image once more.
                Glide.with(this).asBitmap().load(news.img).diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
                setOnClickListener { listener(news) }
            }
            // The title gets no click handler, so taps on it do nothing.
            itemTextViewTitle.text = news.title
        }

    }

}
