/*
 * Lists route legs and estimates two times for each: when the user reaches the start stop on foot,
 * and when the bus reaches the destination, both from straight-line distances. bindItem measures
 * from the cached position Caches.latLng to the start, then from the start to the destination. It
 * turns each distance into hours and minutes and adds them to the current clock time. The
 * resulting texts fill the row, and a click passes the leg and parts of those texts to the
 * listener.
 */
package com.welsarix.bts.adapter

import android.annotation.SuppressLint
import android.location.Location
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.lib.utils.map.MapUtils
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.remote.findplace.GetRouteItem
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.map.format
import java.text.SimpleDateFormat
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_place_route.*

class RoutePoiAdapter(
    private val routePoiList: List<GetRouteItem>,
    private val listener: (GetRouteItem, String, String, String) -> Unit
) : RecyclerView.Adapter<RoutePoiAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_place_route,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(routePoiList[position])
    }

    override fun getItemCount() = routePoiList.size

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        @SuppressLint("SimpleDateFormat")
        fun bindItem(data: GetRouteItem) {
            val cloc = Caches.latLng

            // The looked-up address only names the Location; distanceTo uses just the latitude and
            // longitude set next.
            val currentLoc =
                Location(MapUtils.latLngToAddress(TemanBus.context, cloc)["full_address"] as String?)
            currentLoc.latitude = cloc.latitude
            currentLoc.longitude = cloc.longitude

            val startLoc = Location(data.startName)
            startLoc.latitude = data.startLat!!
            startLoc.longitude = data.startLong!!
            // distanceTo returns meters, so the next lines convert to kilometers and then to hours
            // at 5 km per hour.
            val distanceStart = currentLoc.distanceTo(startLoc)
            val distanceStartKm = distanceStart / 1000
            val startTime = format(distanceStartKm / 5, 2) //pakai jalan kaki

            // The code expects format to put a comma between whole hours and hundredths of an
            // hour, and the hundredths times 60/100 become minutes. Example: 500 m is 0.5 km and
            // 0.1 h, giving text 0,10, so hour 0 and 10*60/100 = 6 minutes.
            val hourA = startTime.split(",")[0]
            val decimalTimeA = startTime.split(",")[1].toFloat() * 60 / 100
            val minA = format(decimalTimeA, 0)

            // Departure is now plus the walk plus three extra minutes, in epoch milliseconds;
            // HH:mm keeps only the clock time.
            val dateA = System.currentTimeMillis() + (hourA.toLong() * 60 * 60 * 1000)
                .plus(minA.toLong() * 60 * 1000)
                .plus(3 * 60 * 1000) // plus 3 minutes
            var formatter = SimpleDateFormat("HH:mm")
            val etaA = formatter.format(dateA)
            val itemAndEtaStartTime =
                "${format(distanceStartKm, 1)} KM - Berangkat dihalte jam $etaA"

            val endtLoc = Location(data.destName)
            endtLoc.latitude = data.destLat!!
            endtLoc.longitude = data.destLong!!
            // The bus leg is measured from the start stop, not from the user, and converted at 35
            // km per hour in the same way as the walk.
            val distanceEnd = startLoc.distanceTo(endtLoc)
            val distanceEndtKm = distanceEnd / 1000
            val endTime = format(distanceEndtKm / 35, 2) //pakai bus
            val hourB = endTime.split(",")[0]
            val decimalTimeB = endTime.split(",")[1].toFloat() * 60 / 100
            val minB = format(decimalTimeB, 0)

            Log.d("DEBUG", "hour : $hourB")
            Log.d("DEBUG", "minute  : $minA")
            // Arrival builds on the departure time dateA, and the hour part is added and shown
            // only when the ride takes at least one hour. Example: 70 km is 2 h, so the text
            // begins with 2 jam 0 menit.
            val eta: String = if (hourB.toInt() > 0) {
                val dateB = dateA + (hourB.toLong() * 60 * 60 * 1000)
                    .plus(minB.toLong() * 60 * 1000)
                formatter = SimpleDateFormat("HH:mm")
                val etaB = formatter.format(dateB)
                "$hourB jam $minB menit - Estimasi tiba $etaB"
            } else {
                val dateB = dateA + minB.toLong() * 60 * 1000
                formatter = SimpleDateFormat("HH:mm")
                val etaB = formatter.format(dateB)
                "$minB menit - Estimasi tiba $etaB"
            }
            itemTextViewRouteNameStart.text = data.startName
            itemTextViewRouteStartEta.text = itemAndEtaStartTime
            itemTextViewRouteNameDestination.text = data.destName
            itemTextViewRouteDestinationEta.text = eta

            // Only the last row hides the strip image; the others set it visible again because
            // holders are recycled.
            if (adapterPosition == routePoiList.size - 1) {
                gone(itemImageViewStrip)
            } else {
                itemImageViewStrip.visibility = View.VISIBLE
            }
            // Splitting on - gives the distance text and the departure text, and the arrival time
            // is the last space-separated word after the - in eta.
            itemView.setOnClickListener {
                val departing = itemAndEtaStartTime.split("-")
                listener(
                    data,
                    departing[0],
                    departing[1],
                    "Estimasi tiba dihalte jam ${eta.split("-")[1].split(" ").last()}"
                )
            }
        }
    }
}
