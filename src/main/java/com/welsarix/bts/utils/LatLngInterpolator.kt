/*
 * Interpolates between two map positions by spherical linear interpolation on the unit sphere, so
 * the points lie on the great circle.
 */
package com.welsarix.bts.utils

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Gives the position at a fraction (0..1) of the way from a to b.
 */
interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /**
     * Along the great circle between the two points.
     */
    class Spherical : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val fromLat = Math.toRadians(a.latitude)
            val fromLng = Math.toRadians(a.longitude)
            val toLat = Math.toRadians(b.latitude)
            val toLng = Math.toRadians(b.longitude)
            // Central angle by the haversine formula; for (0,0) and (0,90) it is 2·asin(√0.5) =
            // π/2.
            val angle = 2 * asin(sqrt(sin((fromLat - toLat) / 2).pow(2) + cos(fromLat) * cos(toLat) * sin((fromLng - toLng) / 2).pow(2)))
            val sinAngle = sin(angle)
            // Coincident or antipodal points make sin near 0, which the weights below divide by,
            // so a is returned.
            if (sinAngle < 1E-6) return a
            val ta = sin((1 - fraction) * angle) / sinAngle
            val tb = sin(fraction * angle) / sinAngle
            val x = ta * cos(fromLat) * cos(fromLng) + tb * cos(toLat) * cos(toLng)
            val y = ta * cos(fromLat) * sin(fromLng) + tb * cos(toLat) * sin(toLng)
            val z = ta * sin(fromLat) + tb * sin(toLat)
            // With angle π/2 and fraction 0.5 both weights are 0.7071, so x = y = 0.7071 and z =
            // 0, giving (0, 45).
            return LatLng(Math.toDegrees(atan2(z, sqrt(x * x + y * y))), Math.toDegrees(atan2(y, x)))
        }
    }
}
