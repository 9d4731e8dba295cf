package com.obnono.cubeacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SystemRequirementManagerTest {

    private Activity deviceWith(boolean permission, boolean location, boolean bluetooth) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        if (permission) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, location);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, location);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        return activity;
    }

    @Test
    public void passesWhenPermissionLocationAndBluetoothAreOn() {
        Activity activity = deviceWith(true, true, true);
        assertTrue(SystemRequirementManager.checkAllRequirementUsingDefaultDialog(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void asksForEveryMissingRequirementInTheCheckerActivity() {
        Activity activity = deviceWith(false, false, false);
        assertFalse(SystemRequirementManager.checkAllRequirementUsingDefaultDialog(activity));
        Intent checker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemRequirementHelper.CheckerActivity.class.getName(), checker.getComponent().getClassName());
        assertEquals(EnumSet.allOf(Requirement.class), checker.getSerializableExtra("requirements"));

        Activity onlyBluetoothOff = deviceWith(true, true, false);
        assertFalse(SystemRequirementManager.checkAllRequirementUsingDefaultDialog(onlyBluetoothOff));
        assertEquals(EnumSet.of(Requirement.BLUETOOTH_DISABLED),
                shadowOf(onlyBluetoothOff).getNextStartedActivity().getSerializableExtra("requirements"));
    }
}
