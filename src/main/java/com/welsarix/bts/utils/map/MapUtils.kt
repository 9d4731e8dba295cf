/*
 * Orders stops by straight-line distance from a given position and formats distances as kilometre
 * strings. Route stops are sorted in place with Location.distanceBetween. Gobis stops come back as
 * a new list sorted with the private distance helper. distanceKM relies on Float.format to produce
 * a comma decimal separator.
 */
package com.welsarix.bts.utils.map

import android.location.Location
import com.welsarix.bts.data.remote.gobis.StopsGobisItem
import com.welsarix.bts.data.remote.settings.RouteStopsItem
import com.google.android.gms.maps.model.LatLng
import java.util.Collections
import java.util.Locale

/**
 * Sorts the receiver in place and returns the same list for chaining. Both distances are
 * recomputed on every comparison. The third and fourth destructured components are used as
 * latitude and longitude, and a null in either throws.
 */
fun MutableList<RouteStopsItem>.sortByNearest(my_lat: Double, my_long: Double): MutableList<RouteStopsItem> {
    Collections.sort(this) { stop1, stop2 ->
        val (_, _, lat1, long1) = stop1
        val (_, _, lat2, long2) = stop2
        val distance1 = FloatArray(3)
        Location.distanceBetween(
            my_lat, my_long, lat1!!.toFloat().toDouble(), long1!!.toFloat().toDouble(),
            distance1
        )
        val distance2 = FloatArray(3)
        Location.distanceBetween(
            my_lat, my_long, lat2!!.toFloat().toDouble(), long2!!.toFloat().toDouble(),
            distance2
        )
        // distanceBetween writes the distance in metres to index 0, so only that entry decides the
        // order.
        distance1[0].compareTo(distance2[0])
    }
    return this
}

/**
 * sortedWith leaves the receiver unchanged and is stable, so stops at equal distance keep their
 * order. A null lat or lon throws.
 */
fun List<StopsGobisItem>.sortGobis(me: LatLng) = this.sortedWith(Comparator { a, b ->
    compareValues(distance(me, LatLng(a.lat!!.toDouble(), a.lon!!.toDouble())), distance(me, LatLng(b.lat!!.toDouble(), b.lon!!.toDouble())))
})

/**
 * Both Location objects get only a provider label and coordinates. distanceTo returns metres as a
 * Float.
 */
private fun distance(fromLatLng: LatLng, toLatLng: LatLng): Double {
    val fromLocation = Location("a")
    fromLocation.latitude = fromLatLng.latitude
    fromLocation.longitude = fromLatLng.longitude
    val toLocation = Location("b")
    toLocation.latitude = toLatLng.latitude
    toLocation.longitude = toLatLng.longitude
    return fromLocation.distanceTo(toLocation).toDouble()
}

/**
 * Metres are divided by 1000 and shown with two decimals, so 1234.5 m gives "1,23".
 */
fun distanceKM(startLatitude: Double, startLongitude: Double, endLatitude: Double, endLongitude: Double): String {
    val result = FloatArray(1)
    Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, result)
    return (result[0] / 1000).format(2)
}

// Formats with a comma as decimal separator
fun Float.format(digits: Int): String = String.format(Locale.ROOT, "%.${digits}f", this).replace(".", ",")

// Plain-call form; the JVM name keeps it apart from the extension.
@JvmName("formatOf")
fun format(value: Float, digits: Int) = value.format(digits)
