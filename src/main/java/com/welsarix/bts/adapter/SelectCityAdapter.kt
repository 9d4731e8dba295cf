/*
 * Shows a fixed list of cities as rows, each with a remotely loaded image and a name, and reports
 * a tapped city to the caller through the listener lambda. Each holder inflates item_select_city,
 * and onBindViewHolder hands the item at that position to ViewHolder.bindItem, which fills the
 * views and attaches the click handler.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.city.CitiesItem
import kotlinx.android.extensions.LayoutContainer

class SelectCityAdapter(
    private val cityList: List<CitiesItem>,
    private val listener: (city: CitiesItem) -> Unit
) : RecyclerView.Adapter<SelectCityAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_city, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = cityList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = cityList[position]
        holder.bindItem(data)
    }

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(city: CitiesItem) {

            containerView.findViewById<AppCompatImageView>(R.id.item_image_view_image_city).let {
                // Glide decodes the image as a Bitmap, and DiskCacheStrategy.ALL keeps both the
                // fetched and the decoded data on disk, so rebinding a recycled row can reuse the
                // cache instead of loading again.
                Glide.with(it)
                    .asBitmap()
                    .load(city.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(it)
            }

            containerView.findViewById<AppCompatTextView>(R.id.item_text_view_city_name).let {
                it.text = city.cityName
            }

            // The handler is replaced on every bind, so a recycled row reports the city it shows
            // now and not the one it showed earlier.
            itemView.setOnClickListener {
                listener.invoke(city)
            }
        }
    }


}
