/*
 * Lists bus stops with their name, address and distance from a cached position, and passes the
 * tapped stop to a callback. On each bind, ViewHolder.bindItem reads Caches.latLng and builds an
 * origin and a destination Location. It then measures the distance between them and formats it as
 * meters or kilometers. The shown distance therefore depends on the position Caches holds when the
 * row is bound.
 */
package com.welsarix.bts.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.core.lib.utils.map.MapUtils
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.remote.findplace.StopsItem
import com.welsarix.bts.utils.map.format
import kotlinx.android.extensions.LayoutContainer

class BusStopsAdapter(private val busStopList: List<StopsItem>,
                      private val listener: (StopsItem) -> Unit) : RecyclerView.Adapter<BusStopsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BusStopsAdapter.ViewHolder, position: Int) {
        holder.bindItem(busStopList[position])
    }

    override fun getItemCount(): Int {
        return busStopList.size
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(data: StopsItem) {
            containerView.findViewById<AppCompatTextView>(R.id.itemTextViewPlaceName).text = data.stopName
            // The position is read again on every bind rather than kept in the adapter, so rows
            // bound at different times may measure from different positions.
            val latLng = Caches.latLng
            // A reverse-geocode lookup runs on every bind just to name the origin; with no address
            // found the name stays null.
            val origin = Location(MapUtils
                .latLngToAddress(TemanBus.context, latLng)["full_address"] as String?).apply {
                latitude = latLng.latitude
                longitude = latLng.longitude
            }
            val destination = Location(data.stopName).apply {
                // Both coordinates must be non-null; a stop without coordinates throws
                // NullPointerException from the double bang during binding.
                latitude = data.latitude!!
                longitude = data.longitude!!
            }
            // distanceTo returns meters using only the coordinates; the provider names given to
            // the Location constructors do not affect the result.
            val distanceInMeters = origin.distanceTo(destination)
            // Only values strictly above 1000 switch to kilometers: for example, 2345 m becomes
            // 2.345 before format(1). Exactly 1000 stays in meters.
            if (distanceInMeters > 1e+3f) {
                val distanceInKM = (distanceInMeters/1e+3f).format(1)
                containerView.findViewById<AppCompatTextView>(R.id.itemTextViewPlaceDistance).text = "$distanceInKM KM"
            } else {
                // Below the threshold the raw float is printed without rounding, for example
                // "850.0 m".
                containerView.findViewById<AppCompatTextView>(R.id.itemTextViewPlaceDistance).text = "$distanceInMeters m"
            }
            // Falls back to a placeholder when the stop has no address.
            containerView.findViewById<AppCompatTextView>(R.id.itemTextViewPlaceAddress).text =
                data.address ?: "---"
            itemView.setOnClickListener {
                listener.invoke(data)
            }
        }
    }
}
