/*
 * Checks that device location settings allow high-accuracy location and then reports the first
 * network location fix. A view-less retained fragment receives the settings dialog result.
 * checkGpsEnable creates the fragment, stores the three callbacks in its fields and attaches it to
 * the activity; the caller must then call check on the returned instance. Satisfied settings go
 * straight to getResult, while resolvable ones launch the system dialog, whose OK answer re-enters
 * getResult through onActivityResult and whose other answers call onCancel. latLngToAddress is a
 * separate reverse-geocoding helper that needs no fragment instance.
 */
package com.core.lib.utils.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import java.util.HashMap
import java.util.Locale

class MapUtils : Fragment() {

    /**
     * Set only by checkGpsEnable; a fragment built any other way throws on first use of these
     * lateinit fields.
     */
    private lateinit var callback : (GpsResultSetting) -> Unit

    private lateinit var onFailure : (Throwable) -> Unit

    private lateinit var onCancel : () -> Unit

    /**
     * check fills this and settingClient and overwrites both on every call.
     */
    private lateinit var locationSettingRequest : LocationSettingsRequest

    private lateinit var settingClient : SettingsClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the stored callbacks across activity recreation while the
        // resolution dialog is open.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No UI; the fragment is used for its lifecycle and onActivityResult.
        return null
    }

    fun check(context: Context){
        val builder = LocationSettingsRequest.Builder()
        // The request asks for high-accuracy location, so the check passes only when settings
        // allow it.
        builder.addLocationRequest(LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
        builder.setAlwaysShow(true)
        locationSettingRequest = builder.build()
        settingClient = LocationServices.getSettingsClient(context)

        settingClient.checkLocationSettings(locationSettingRequest)
            .addOnSuccessListener {
                getResult(context)
            }
            .addOnFailureListener { exception ->
                when ((exception as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the
                            // result in onActivityResult().
                            val rae = exception as ResolvableApiException
                            // requireActivity throws IllegalStateException if the fragment is
                            // detached, and that escapes this catch, which handles only
                            // SendIntentException.
                            rae.startResolutionForResult(requireActivity(), REQUEST_CHECK_GPS)
                        } catch (sie: IntentSender.SendIntentException) {
                            sie.printStackTrace()
                            onFailure(sie)
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        // Location settings are not satisfied. However, we have no way
                        // to fix the settings so we won't show the dialog.
                        onFailure(Throwable("Location settings are inadequate, and cannot be fixed here, fix in settings"))
                    }
                }
            }
            .addOnCanceledListener {
                // Reached when the settings task is canceled instead of completing.
                onCancel()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result for any request code calls onCancel; an OK result with an unknown
        // request code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CHECK_GPS -> getResult(requireActivity())
            }
        }else {
            onCancel()
        }
    }

    /**
     * Its result reaches onActivityResult under REQUEST_ENABLE_GPS, where only a non-OK result has
     * an effect, through onCancel.
     */
    private fun openGpsSettings() {
        val intent = Intent(Settings.ACTION_LOCALE_SETTINGS)
        startActivityForResult(intent, REQUEST_ENABLE_GPS)
    }

    /**
     * Without location permission requestLocationUpdates throws SecurityException, which the catch
     * below passes to onFailure.
     */
    @SuppressLint("MissingPermission")
    private fun getResult(context: Context) {
        try {
            // The !! turns a missing LocationManager into a NullPointerException, also routed to
            // onFailure.
            ContextCompat.getSystemService(context, LocationManager::class.java)!!.apply {
                // Zero minimum time and distance take updates as fast as the network provider
                // delivers them.
                requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, object : LocationListener {
                    override fun onLocationChanged(it: Location) {
                        // The first fix answers the check, so the updates stop here.
                        removeUpdates(this)
                        val latLng = LatLng(it.latitude, it.longitude)
                        // enable is true on this path; errors reach the caller through onFailure
                        // instead.
                        callback(GpsResultSetting(true, latLng))
                        Log.d("RESULT", "true, $latLng")
                    }
                })
            }
        } catch (e: Exception) {
            onFailure(e)
        }
    }

    companion object {
        private const val TAG = "MapUtils"

        /**
         * The two request codes let onActivityResult tell the settings screen result apart from
         * the resolution dialog result.
         */
        private const val REQUEST_ENABLE_GPS = 24

        private const val REQUEST_CHECK_GPS = 23

        fun checkGpsEnable(
            activity: AppCompatActivity,
            callback: (GpsResultSetting) -> Unit,
            onFailure: (Throwable) -> Unit,
            onCancel : () -> Unit
        ) : MapUtils? {
            // Any exception while adding the fragment goes to onFailure and null is returned, so
            // callers must null-check before calling check.
            return try {
                val mapUtility = MapUtils().apply {
                    this.callback = callback
                    this.onFailure = onFailure
                    this.onCancel = onCancel
                }
                // Committing now attaches the fragment synchronously, so requireActivity works
                // once this returns, and state loss is allowed after onSaveInstanceState.
                activity.supportFragmentManager.beginTransaction().add(mapUtility, TAG).commitNowAllowingStateLoss()
                mapUtility
            } catch (e: Exception) {
                onFailure(e)
                null
            }
        }

        /**
         * Reverse-geocodes one address into up to five keys. On any error it returns only the keys
         * set before the failure, possibly none.
         */
        fun latLngToAddress(context: Context, latLng: LatLng): HashMap<String, String> {
            val addressInfo = HashMap<String, String>()

            try {
                val geoCoder = Geocoder(context, Locale.getDefault())
                // maxResults 1 reads a single match; an empty list makes the [0] access throw,
                // which the catch below absorbs.
                val address = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1)

                addressInfo["full_address"] = address!![0].getAddressLine(0)
                addressInfo["locality"] = address!![0].locality
                addressInfo["subLocality"] = address!![0].subLocality
                addressInfo["adminArea"] = address!![0].adminArea
                addressInfo["subAdminArea"] = address!![0].subAdminArea

                Log.d("DEBUG", "address : " + address!![0].getAddressLine(0));
                Log.d("DEBUG", "locality : " + address!![0].locality);
                Log.d("DEBUG", "sub locality : " + address!![0].subLocality);
                Log.d("DEBUG", "admin area : " + address!![0].adminArea);
                Log.d("DEBUG", "sub admin area : " + address!![0].subAdminArea);
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return addressInfo
        }
    }


}
