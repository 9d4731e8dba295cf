/*
 * Shows a list of banners as image rows in a RecyclerView and reports which banner was tapped. The
 * RecyclerView calls onCreateViewHolder to inflate item_banner_slider. It then calls
 * onBindViewHolder, which hands the banner at that position to ViewHolder.bindItem, where the
 * image is loaded and the tap callback is attached.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.banner.BannersItem
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.android.extensions.LayoutContainer

class BannerSliderAdapter(private val bannerList: List<BannersItem>,
                          private val listener: (BannersItem) -> Unit) :
    RecyclerView.Adapter<BannerSliderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerSliderAdapter.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner_slider, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BannerSliderAdapter.ViewHolder, position: Int) {
        holder.bindItem(bannerList[position])
    }

    override fun getItemCount(): Int = bannerList.count()

    inner class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(banner: BannersItem) {
            val imageView = containerView.findViewById<ShapeableImageView>(R.id.item_image_view_banner_slider)
            // Loads banner.img as a bitmap and caches both the source and the transformed image on
            // disk (DiskCacheStrategy.ALL), so rebinding the same banner can be served from cache.
            Glide.with(imageView)
                .asBitmap()
                .load(banner.img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
            // Each bind replaces the previous click listener, so a recycled view reports the
            // banner currently bound to it, not an older one.
            imageView.setOnClickListener {
                listener.invoke(banner)
            }
        }
    }
}
