/*
 * Lists route legs, each running from a start stop to a destination stop with their times, and
 * passes the tapped leg to the listener. The last row drops its connecting strip so the chain of
 * rows ends at the final leg.
 */
package com.welsarix.bts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.bts.R
import com.welsarix.bts.data.remote.findplace.PlacesRouteStop
import com.welsarix.bts.utils.gone
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_place_route.view.*

class PlacesRouteAdapter(
    private val placeList: List<PlacesRouteStop>,
    private val listener: (PlacesRouteStop) -> Unit
):RecyclerView.Adapter<PlacesRouteAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_place_route,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = placeList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(placeList[position])
    }

    inner class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bindItem(place: PlacesRouteStop){
            containerView.itemTextViewRouteNameStart.text = place.routeStopName
            // Only the part before the first hyphen is shown, so an Etd of 08:00-08:15 shows
            // 08:00. Without a hyphen the whole string is kept.
            containerView.itemTextViewRouteStartEta.text = place.routeStopEtd.split("-")[0]
            containerView.itemTextViewRouteNameDestination.text = place.routeStopDestName
            containerView.itemTextViewRouteDestinationEta.text = place.routeStopDestEta

            itemView.setOnClickListener {
                listener(place)
            }

            // The last row hides its connecting strip. Other rows make it visible again.
            if(adapterPosition == placeList.size - 1){
                containerView.itemImageViewStrip.gone()
            } else {
                containerView.itemImageViewStrip.visibility = View.VISIBLE
            }
        }
    }
}
