// Replacement for EasyWayLocation (not served by any registry): reads the device location from LocationManager (last known fix, then updates) after the location settings check; request code 5 asks to turn location on.
package com.example.easywaylocation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class EasyWayLocation(
    private val context: Context,
    private val request: LocationRequest,
    private val singleFix: Boolean,
    private val listener: Listener
) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val updates = LocationListener {
        listener.currentLocation(it)
        if (singleFix) endUpdates()
    }

    fun startLocation() {
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            .addOnSuccessListener { beginUpdates() }
            .addOnFailureListener {
                if (it is ResolvableApiException && context is Activity) it.startResolutionForResult(context, LOCATION_SETTING_REQUEST_CODE)
                else listener.locationCancelled()
            }
    }

    fun endUpdates() {
        manager.removeUpdates(updates)
    }

    fun onActivityResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            listener.locationOn()
            beginUpdates()
        } else {
            listener.locationCancelled()
        }
    }

    @SuppressLint("MissingPermission")
    private fun beginUpdates() {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return
        // Fixes come from the platform LocationManager, GPS when enabled and otherwise network,
        // rather than from the fused location provider that EasyWayLocation uses.
        val provider = if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        val last = manager.getLastKnownLocation(provider)
        if (last != null) listener.currentLocation(last)
        if (last == null || !singleFix) manager.requestLocationUpdates(provider, request.interval, 0f, updates, Looper.getMainLooper())
    }

    private companion object {
        const val LOCATION_SETTING_REQUEST_CODE = 5
    }
}
