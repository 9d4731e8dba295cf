/*
 * Shows a fixed list of news items, inflating item_news for each row and filling in the title, an
 * HTML-rendered description, the image, the posting date and a click callback. The list passed in
 * is read directly by adapter position. Because the holder is an inner class, it can reach the
 * adapter's listener. The date goes through parseTime, which reformats the server timestamp.
 */
package com.welsarix.bts.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.news.NewsItem
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_news.*

class NewsAdapter(private val news: List<NewsItem>,
private val listener: (NewsItem) -> Unit) : RecyclerView.Adapter<NewsAdapter.NewsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder =
        NewsHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
        )

    override fun getItemCount(): Int = news.size

    override fun onBindViewHolder(holder: NewsHolder, position: Int) {
        holder.bindItem(news[position])
    }

    inner class NewsHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bindItem(news: NewsItem) {

            item_textView_titleNews.text = news.title
            // The description is read as HTML markup, so its tags are rendered instead of shown as
            // text.
            item_textView_news.text = Html.fromHtml(news.deskripsi)
            Glide.with(item_imageView_news).asBitmap().load(news.img).into(item_imageView_news)
            // A null createdAt becomes "---", which fails to parse, so the row ends up reading
            // "diposting pada " with nothing after it.
            item_textView_newsDate.text = "diposting pada ${parseTime(news.createdAt ?: "---")}"
            itemView.setOnClickListener { listener(news) }
        }

        // Turns the server timestamp into a readable date; empty when it cannot be parsed.
        private fun parseTime(date: String): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                // Replacing T lets a value shaped like yyyy-MM-ddTHH:mm:ss match the
                // space-separated pattern above.
                val newDate = formatter.parse(date.replace("T", " "))
                val formatterIn = SimpleDateFormat("dd MMMM yyyy HH:mm ", Locale.getDefault())
                return formatterIn.format(newDate)
            } catch (e: Exception) {
            }
            return ""
        }
    }

}
