/*
 * Lists stops, each with its distance from a user position fixed at construction and its name, and
 * reports a tapped stop's coordinates to the listener. On each bind, MapUtils reverse-geocodes the
 * user point only to name a Location. Location.distanceTo then gives the distance to the stop in
 * metres, which is shown in kilometres when above 1000 m. The stop list is read directly by
 * position.
 */
package com.welsarix.bts.adapter

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.lib.utils.map.MapUtils
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.gobis.StopsGobisItem
import com.welsarix.bts.utils.map.format
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_other_halte.*

class OtherStopAdapter(
    private val context: Context,
    private val userLatLng: LatLng,
    private val listOtherStop : List<StopsGobisItem>,
    private val listener: (LatLng) -> Unit
) : RecyclerView.Adapter<OtherStopAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_other_halte, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(listOtherStop[position])
    }

    override fun getItemCount(): Int {
        return listOtherStop.size
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bindItem(data: StopsGobisItem) {
            // The address lookup runs on every bind. Its full_address value, which may be null,
            // only serves as the Location provider name and has no effect on the distance.
            val userStart = MapUtils.latLngToAddress(context, userLatLng)["full_address"] as String?
            val userLocation = Location(userStart).apply {
                latitude = userLatLng.latitude
                longitude = userLatLng.longitude
            }

            val otherLocation = Location(data.nama).apply {
                // A missing coordinate falls back to 0.0, so the distance is measured to that
                // point and the row is not skipped.
                latitude = data.lat?.toDouble() ?: 0.0
                longitude = data.lon?.toDouble() ?: 0.0
            }

            val distance = userLocation.distanceTo(otherLocation)
            // A distance of exactly 1000 m stays in metres, while 2500 m becomes 2.5 before it is
            // passed to format(1).
            if (distance > 1000) {
                val distanceInKM = (distance / 1000).format(1)
                itemTextViewDistance.text = "$distanceInKM KM dari lokasi kamu"
            } else {
                // Metres show the raw Float value with no rounding.
                itemTextViewDistance.text = "$distance m dari lokasi kamu"
            }

            itemTextViewStopName.text = data.nama

            itemView.setOnClickListener {
                // Unlike the distance fallback, a tap does nothing when lat or lon is null.
                val lat = data.lat?.toDouble()
                val lon = data.lon?.toDouble()
                if (lat != null && lon != null) {
                    listener(LatLng(lat, lon))
                }
            }
        }

    }

}
