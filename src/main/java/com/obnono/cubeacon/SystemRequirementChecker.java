/*
 * Static checks on the device state that BLE beacon scanning depends on. They test for a coarse or
 * fine location permission, an enabled location provider from Android M on, and an enabled
 * Bluetooth adapter. One more check reports whether a rationale for the coarse-location request
 * should be shown. Each check reads the current system state on every call and keeps nothing
 * between calls.
 */
package com.obnono.cubeacon;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class SystemRequirementChecker {

    public static boolean hasAnyLocationPermission(Context context) {
        // Either grant is enough, so a user holding only fine location also passes.
        return ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From Android M, BLE scans deliver results only while a location provider is on.
     */
    public static boolean isLocationServiceForBluetoothLeEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS and network providers count, and either one being on is enough.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * False also when the device has no Bluetooth adapter.
     */
    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks only about coarse location, although hasAnyLocationPermission also accepts fine
     * location.
     */
    public static boolean shouldShowAccessCoarseLocationRequestPermissionRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, ACCESS_COARSE_LOCATION);
    }
}
