/*
 * Lists route stops with the straight-line distance from the cached current location to each stop.
 * Every bind reverse-geocodes both points through MapUtils, builds two Location objects, measures
 * between them and writes the distance in metres or kilometres. A tap passes the stop to the
 * listener. Rows are created as place rows or loading rows by view type.
 */
package com.welsarix.bts.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.lib.utils.map.MapUtils
import com.welsarix.bts.R
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.remote.settings.RouteStopsItem
import com.welsarix.bts.utils.map.format
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_place.view.*

class PlaceAdapter(
    private val placeList: List<RouteStopsItem>,
    private val listener: (RouteStopsItem) -> Unit
):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    // Scratch value shared by all rows and overwritten on every bind. It holds the number shown
    // before the unit label.
    private var resultDistance = 0f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type equal to VIEW_TYPE_ITEM gets the place layout and any other type gets the
        // loading layout. onBindViewHolder casts using the same test.
        return if(viewType == VIEW_TYPE_ITEM)
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_place,
                    parent,
                    false
                )
            )
        else LoadingViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.item_loading, parent, false)
        )
    }

    override fun getItemCount() = placeList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder.itemViewType == VIEW_TYPE_ITEM)
            (holder as ViewHolder).bindItem(placeList[position])
        else
            (holder as LoadingViewHolder).bindLoading()
    }

    inner class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bindItem(place: RouteStopsItem){
            containerView.itemTextViewPlaceName.text = place.stopName

            val textDistance = containerView.itemTextViewPlaceDistance

            val currentLatLng = Caches.latLng
            val context = textDistance.context
            val valuesCurrentLatLng = MapUtils.latLngToAddress(context, currentLatLng)
            // The address looked up for the point becomes the Location's provider name. Only the
            // latitude and longitude set next affect the distance.
            val locationCurrent = Location(valuesCurrentLatLng["full_address"] as String?)
            locationCurrent.latitude = currentLatLng.latitude
            locationCurrent.longitude = currentLatLng.longitude

            // Stop coordinates are force-unwrapped, so a stop with a null latitude or longitude
            // throws.
            val selectedLatLng = LatLng(place.latitude!!, place.longitude!!)
            val valuesSelectedLatLng = MapUtils.latLngToAddress(context, selectedLatLng)
            val locationSelected = Location(valuesSelectedLatLng["full_address"] as String?)
            locationSelected.latitude = selectedLatLng.latitude
            locationSelected.longitude = selectedLatLng.longitude

            // distanceTo returns metres. Values above 1000 are divided into kilometres, so 2500
            // becomes 2.5 with KM. Exactly 1000 or less stays in metres with M.
            var distance = locationCurrent.distanceTo(locationSelected)
            val label: String
            if(distance > 1000){
                label = "KM"
                resultDistance = (distance / 1000)
            }else{
                label = "M"
                resultDistance = distance
            }
            textDistance.text =  "${resultDistance.format(1)} $label"

            containerView.itemTextViewPlaceAddress.text = place.address

            itemView.setOnClickListener {
                listener(place)
            }
        }
    }

    inner class LoadingViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer{
        fun bindLoading(){

        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
    }
}
