/*
 * Lists points of interest near bus stops and passes the tapped item to a callback. Each poiName
 * is split into a display name and an address, and a precomputed distance is shown. Unlike the bus
 * stop list, nothing is measured here: bindItem takes data.distance as given and labels it in
 * meters or kilometers.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.findplace.StopsPoiItem
import com.welsarix.bts.utils.map.format
import kotlinx.android.extensions.LayoutContainer

class BusStopsPoiAdapter(private val busStopsPoiList: List<StopsPoiItem>,
                         private val listener: (StopsPoiItem) -> Unit) : RecyclerView.Adapter<BusStopsPoiAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BusStopsPoiAdapter.ViewHolder, position: Int) {
        holder.bindItem(busStopsPoiList[position])
    }

    override fun getItemCount(): Int {
        return busStopsPoiList.size
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(data: StopsPoiItem) {
            // poiName must be non-null and contain at least one '-'. Text before the first dash is
            // the name, and text between the first and second dash is the address. For example,
            // "Mall-Main St-East" gives "Mall" and "Main St". Without any dash, index 1 throws,
            // and anything after a second dash is dropped.
            val nama = data.poiName!!.split("-")[0]
            val address = data.poiName!!.split("-")[1]
            containerView.findViewById<AppCompatTextView>(R.id.itemTextViewPlaceName).text = nama
            containerView.findViewById<AppCompatTextView>(R.id.itemTextViewPlaceAddress).text = address
            // distance must be non-null. Values strictly above 1000 are divided by 1000 and shown
            // with one decimal as KM; for example, 1500.0 becomes 1.5 before format(1).
            if (data.distance!! > 1000.00) {
                val distance = (data.distance!!/1000.00).toFloat().format(1)
                containerView.findViewById<AppCompatTextView>(R.id.itemTextViewPlaceDistance).text = "$distance KM"
            } else {
                // At or below 1000 the number is printed as is, with no formatting, followed by an
                // m suffix.
                containerView.findViewById<AppCompatTextView>(R.id.itemTextViewPlaceDistance).text = "${data.distance} m"
            }
            itemView.setOnClickListener {
                listener.invoke(data)
            }
        }
    }
}
