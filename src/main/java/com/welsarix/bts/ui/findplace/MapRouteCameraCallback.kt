package com.welsarix.bts.ui.findplace

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

// Zooms the route map camera onto the given position.
class MapRouteCameraCallback(private val activity: MapRouteActivity): (LatLng) -> Unit {
    /**
     * Zoom level 15 is fixed; activity.map must be initialized before invocation.
     */
    override fun invoke(latLng: LatLng) {
        activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }
}
