/*
 * Binds a fixed list of intro pages, each with an image, a title and a description, into
 * RecyclerView rows. The list comes from the constructor and the adapter has no update methods, so
 * the page count never changes.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.ui.splash.intro.DataIntro
import com.welsarix.bts.utils.fadeIn
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_intro.view.*

class IntroAdapter(private val introList: List<DataIntro>) :
    RecyclerView.Adapter<IntroAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_intro,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(introList[position])
    }

    override fun getItemCount(): Int = introList.size

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bindItem(data: DataIntro) {
            containerView.imageView_intro.apply {
                // image must be non-null or binding throws, and fadeIn is called again on every
                // bind, including when a recycled view is reused.
                setImageResource(data.image!!)
                fadeIn(3L)
            }

            containerView.textView_introTitle.text = data.title
            containerView.textView_description.text = data.description
        }
    }
}
