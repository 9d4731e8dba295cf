/*
 * Moves a map marker from its current position to a target by re-posting one runnable on the main
 * looper.
 */
package com.welsarix.bts.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

object MarkerAnimationHelper {

    /**
     * Moves the marker to finalPosition over 2 s on the main thread, one step every 16 ms.
     */
    fun animateMarkerToGB(marker: Marker, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator) {
        val startPosition = marker.position
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val interpolator = AccelerateDecelerateInterpolator()
        val durationInMs = 2000f
        handler.post(object : Runnable {
            override fun run() {
                val t = (SystemClock.uptimeMillis() - start) / durationInMs
                // Clamping t makes every frame after 2 s use fraction 1, the end of the path.
                marker.position = latLngInterpolator.interpolate(interpolator.getInterpolation(t.coerceAtMost(1f)), startPosition, finalPosition)
                // The loop ends after the first frame at or past 2 s; at 1 s, t is 0.5.
                if (t < 1) handler.postDelayed(this, 16)
            }
        })
    }
}
