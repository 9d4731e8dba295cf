/*
 * Carries a location check result: an enabled flag and the coordinates found.
 */
package com.core.lib.utils.map

import com.google.android.gms.maps.model.LatLng

data class GpsResultSetting(val enable: Boolean, val latLng: LatLng)
