/*
 * Shows follow-us entries as image cards and passes the tapped entry's url to a callback.
 * onBindViewHolder hands each FollowUsData to bindItem. bindItem loads the entry's img through
 * Glide and attaches the click listener to the card, so the whole card is the tap target.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.menu.FollowUsData
import com.google.android.material.card.MaterialCardView
import kotlinx.android.extensions.LayoutContainer

/**
 * The listener receives only the url string, not the whole FollowUsData entry.
 */
class FollowUsAdapter(private val followUsList: List<FollowUsData>,
                      private val listener: (String) -> Unit) : RecyclerView.Adapter<FollowUsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowUsAdapter.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_follow_us, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return followUsList.size
    }

    override fun onBindViewHolder(holder: FollowUsAdapter.ViewHolder, position: Int) {
        holder.bindItem(followUsList[position])
    }

    inner class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(followUs: FollowUsData) {
            containerView.findViewById<AppCompatImageView>(R.id.item_imageView_followUs).run {
                // Loads img as a bitmap with Glide's default disk caching, unlike the banner list,
                // which asks for DiskCacheStrategy.ALL.
                Glide.with(this)
                    .asBitmap()
                    .load(followUs.img)
                    .into(this)
            }
            containerView.findViewById<MaterialCardView>(R.id.item_cardView_followUs).run {
                setOnClickListener {
                    // url is only checked when the card is tapped, so a null url binds fine but
                    // throws NullPointerException at click time.
                    listener.invoke(followUs.url!!)
                }
            }
        }

    }
}
