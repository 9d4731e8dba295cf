/*
 * Checks the runtime permission, the location service and Bluetooth, and reports whatever is
 * missing to a RequirementCallback. The public entry point passes the SystemRequirementHelper
 * singleton, bound to the given activity, as that callback, so missing items are then asked for
 * through CheckerActivity.
 */
package com.obnono.cubeacon;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class SystemRequirementManager {

    @NonNull private static final String TAG = SystemRequirementManager.class.getSimpleName();

    /**
     * The callback gets a copy of the set, so changes it makes do not affect the return value;
     * EnumSet.noneOf is needed because EnumSet.copyOf throws on an empty collection. The method
     * returns true only when nothing was missing, even if the callback goes on to open screens,
     * and the final log line runs either way.
     */
    private static boolean internalCheck(Context context, RequirementCallback callback) {
        Set<Requirement> sysReqNeeded = new HashSet<>();

        // on android M, more strict requirements for location service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !SystemRequirementChecker.hasAnyLocationPermission(context)) {
            Logger.i(TAG, "Enabling permission for location service (Android M or higher)...");
            sysReqNeeded.add(Requirement.LOCATION_PERMISSION);
        }

        if (!SystemRequirementChecker.isLocationServiceForBluetoothLeEnabled(context)) {
            Logger.i(TAG, "Enabling location service for bluetooth low energy...");
            sysReqNeeded.add(Requirement.LOCATION_DISABLED);
        }

        if (!SystemRequirementChecker.isBluetoothEnabled(context)) {
            Logger.i(TAG, "Enabling bluetooth...");
            sysReqNeeded.add(Requirement.BLUETOOTH_DISABLED);
        }

        callback.onRequirementsMissing(sysReqNeeded.isEmpty() ?
                EnumSet.noneOf(Requirement.class) : EnumSet.copyOf(sysReqNeeded));

        Logger.i(TAG, "All requirements complied...");

        return sysReqNeeded.isEmpty();
    }

    /**
     * A false result means the check found gaps and requests have been started, not that they
     * failed.
     */
    public static boolean checkAllRequirementUsingDefaultDialog(Activity activity) {
        return internalCheck(activity, SystemRequirementHelper.getInstance().setActivity(activity));
    }
}
