/*
 * Background task that draws every item's route line on the activity's map. It then lists their
 * stops with a dot marker and centres the camera on the first stop of the first item at zoom 13.5.
 */
package com.welsarix.bts.ui.schedule

import com.welsarix.bts.R
import com.welsarix.bts.data.remote.settings.DataItem
import com.welsarix.bts.utils.map.moveCameraMap
import com.google.android.gms.maps.model.LatLng
import org.jetbrains.anko.AnkoAsyncContext

class RouteDrawingTask(
    private val items: List<DataItem>,
    private val activity: SelectRouteActivity
) : (AnkoAsyncContext<SelectRouteActivity>) -> Unit {
        override operator fun invoke(it: AnkoAsyncContext<SelectRouteActivity>) {
            items.forEach {
                // Every item needs non-null routePoints and a non-null colorCode, or !! throws.
                val points = it.routePoints!!
                activity.drawRouteLine(points, it.route?.colorCode!!)
            }

            activity.setListStops(items, R.drawable.ic_marker_dot)

            // items must be non-empty; the camera only moves when the first item has stops.
            if (items[0].routeStops != null) {
                val originLatlng =
                    LatLng(items[0].routeStops!![0].latitude!!, items[0].routeStops!![0].longitude!!)
                activity.map.moveCameraMap(originLatlng, 13.5f)
            }
        }

    }
