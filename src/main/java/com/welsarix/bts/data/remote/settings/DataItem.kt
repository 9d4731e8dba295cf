/*
 * Groups lists of route stops, route points, outbound stops and inbound stops, plus a single
 * route, filled by Gson and carried across Android Parcels. writeToParcel writes five sections in
 * a fixed order. Each section starts with a presence flag. A list then adds its size and each
 * item's own parcel output, while the route adds only its own output. createFromParcel reads the
 * sections back in that order and hands each element to its type's CREATOR. The stream stays
 * aligned only if every nested write and read pair covers the same bytes.
 */
package com.welsarix.bts.data.remote.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataItem(

    @field:SerializedName("route_stops")
    val routeStops: ArrayList<RouteStopsItem>? = null,

    @field:SerializedName("route_points")
    val routePoints: ArrayList<RoutePointsItem>? = null,

    @field:SerializedName("route")
    val route: Route? = null,

    @field:SerializedName("route_stops_outbound")
    val routeStopsOutbound: ArrayList<RouteStopsOutboundItem>? = null,

    @field:SerializedName("route_stops_inbound")
    val routeStopsInbound: ArrayList<RouteStopsInboundItem>? = null
) : Parcelable {

    // Each nullable value is written as a presence flag (0/1); lists follow it with their size and items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: two stops write 1, 2, item 0, item 1, and null writes just 0. An empty list
        // writes 1, 0 and reads back empty, not null.
        if (routeStops == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routeStops.size)
            for (item in routeStops) {
                // Items have no per-item flag, so the reader expects exactly size entries right
                // after the size.
                item.writeToParcel(parcel, flags)
            }
        }
        if (routePoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routePoints.size)
            for (item in routePoints) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The single route takes no size: only the flag, then its own fields.
        if (route == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            route.writeToParcel(parcel, flags)
        }
        if (routeStopsOutbound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routeStopsOutbound.size)
            for (item in routeStopsOutbound) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (routeStopsInbound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routeStopsInbound.size)
            for (item in routeStopsInbound) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero means no contents need special handling, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem {
            // Declared without an initializer so each branch assigns it exactly once.
            val routeStops: ArrayList<RouteStopsItem>?
            if (parcel.readInt() == 0) {
                routeStops = null
            } else {
                // The size comes from the stream, and ArrayList(size) sets the capacity from it. A
                // negative size makes the constructor throw IllegalArgumentException.
                val size = parcel.readInt()
                routeStops = ArrayList(size)
                for (i in 0 until size) {
                    // Each call moves the parcel past one item, so items come back in written
                    // order.
                    routeStops.add(RouteStopsItem.CREATOR.createFromParcel(parcel))
                }
            }
            val routePoints: ArrayList<RoutePointsItem>?
            if (parcel.readInt() == 0) {
                routePoints = null
            } else {
                val size = parcel.readInt()
                routePoints = ArrayList(size)
                for (i in 0 until size) {
                    routePoints.add(RoutePointsItem.CREATOR.createFromParcel(parcel))
                }
            }
            // This is read between routePoints and routeStopsOutbound to mirror the write order.
            val route: Route? = if (parcel.readInt() == 0) null else Route.CREATOR.createFromParcel(parcel)
            val routeStopsOutbound: ArrayList<RouteStopsOutboundItem>?
            if (parcel.readInt() == 0) {
                routeStopsOutbound = null
            } else {
                val size = parcel.readInt()
                routeStopsOutbound = ArrayList(size)
                for (i in 0 until size) {
                    routeStopsOutbound.add(RouteStopsOutboundItem.CREATOR.createFromParcel(parcel))
                }
            }
            val routeStopsInbound: ArrayList<RouteStopsInboundItem>?
            if (parcel.readInt() == 0) {
                routeStopsInbound = null
            } else {
                val size = parcel.readInt()
                routeStopsInbound = ArrayList(size)
                for (i in 0 until size) {
                    routeStopsInbound.add(RouteStopsInboundItem.CREATOR.createFromParcel(parcel))
                }
            }
            // Positional arguments follow the constructor's parameter order, which here matches
            // the read order.
            return DataItem(routeStops, routePoints, route, routeStopsOutbound, routeStopsInbound)
        }

        /**
         * Parcel uses this when reading arrays of DataItem, and every slot starts null.
         */
        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }
}
