/*
 * Builds Google Maps helpers: a walking-directions request URL, markers placed from route stops or
 * a bare coordinate, an animated camera move, and conversion of drawable resources into marker
 * icons. Every setMarker overload gets its icon from bitmapDescriptorFromVector, which draws the
 * drawable into a bitmap at its intrinsic size. Each overload returns a non-null Marker through
 * !!, so a null result from addMarker throws.
 */
package com.welsarix.bts.utils.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.core.lib.utils.map.MapUtils
import com.welsarix.bts.R
import com.welsarix.bts.config.ServerUrl
import com.welsarix.bts.data.remote.settings.RouteStopsInboundItem
import com.welsarix.bts.data.remote.settings.RouteStopsItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Latitude and longitude are joined with a comma, so a start of (51.5, -0.1) gives origin
 * 51.5,-0.1. Travel mode is fixed to walking, and the key comes from string resources.
 */
fun Context.getApiDirectionsUrl(start: LatLng, end: LatLng): String {
    return ServerUrl.of("https://maps.googleapis.com/maps/api/directions/json?origin=") + start.latitude + "," + start.longitude + "&destination=" + end.latitude + "," + end.longitude + "&sensor=false&mode=walking&key=" + resources.getString(R.string.google_maps_key)
}

/**
 * Latitude and longitude are forced non-null, so a stop missing either throws
 * NullPointerException. The address string is both title and snippet.
 */
fun GoogleMap.setMarker(context: Context, routeStop: RouteStopsInboundItem, icon: Int): Marker =
    this.addMarker(
        MarkerOptions().position(
            LatLng(
                routeStop.latitude!!,
                routeStop.longitude!!
            )
        ).title(routeStop.address.toString()).snippet(routeStop.address.toString())
            .icon(bitmapDescriptorFromVector(context, icon))
    )!!

/**
 * animateCamera moves the view smoothly to the point and zoom instead of jumping there.
 */
fun GoogleMap.moveCameraMap(latLng: LatLng, zoom: Float) {
    this.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
}

// Plain-call form; the JVM name keeps it apart from the extension.
@JvmName("moveCameraMapOf")
fun moveCameraMap(map: GoogleMap, latLng: LatLng, zoom: Float) = map.moveCameraMap(latLng, zoom)

/**
 * Unlike the inbound overload, the title is the stop name, and the snippet falls back to "--" when
 * the address is null.
 */
fun GoogleMap.setMarker(context: Context, routeStop: RouteStopsItem, icon: Int): Marker =
    this.addMarker(
        MarkerOptions().position(LatLng(routeStop.latitude!!, routeStop.longitude!!))
            .title(routeStop.stopName.toString())
            .snippet(routeStop.address ?: "--")
            .icon(bitmapDescriptorFromVector(context, icon))
    )!!

fun GoogleMap.setMarker(context: Context, latLng: LatLng, icon: Int): Marker {
    // Reverse-geocode once and use the full address as both title and snippet
    val title = MapUtils.latLngToAddress(context, latLng)["full_address"]
    return this.addMarker(
        MarkerOptions().position(latLng)
            .title(title)
            .snippet(title)
            .icon(bitmapDescriptorFromVector(context, icon))
    )!!
}

/**
 * Returns null when the resource yields no drawable. Otherwise the drawable is drawn into an
 * ARGB_8888 bitmap of its intrinsic size, so a 48x48 pixel drawable becomes a 48x48 bitmap.
 */
fun bitmapDescriptorFromVector(context: Context, icon: Int): BitmapDescriptor? {
    return ContextCompat.getDrawable(context, icon)?.run {
        // A drawable paints only inside its bounds, which start out empty. Without this call the
        // bitmap would stay blank.
        setBounds(
            0,
            0,
            intrinsicWidth,
            intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        draw(Canvas(bitmap))
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
