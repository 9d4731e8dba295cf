/*
 * Tests the check for location permission, location service and Bluetooth. deviceWith builds an
 * activity with each of the three on or off through Robolectric's shadows. When anything is
 * missing, checkAllRequirementUsingDefaultDialog returns false and starts CheckerActivity with the
 * missing Requirement values in its requirements extra, and checker launches that activity from
 * the same intent. The tests follow it through a refused Bluetooth request, a cancelled rationale
 * dialog and the location settings loop. A refused Bluetooth request is held in a field of the
 * process-wide helper, which the @After method resets through reflection.
 */
package com.obnono.cubeacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Field;
import java.util.EnumSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SystemRequirementManagerTest {

    private Activity deviceWith(boolean permission, boolean location, boolean bluetooth) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        if (permission) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            // Both coarse and fine are denied, so neither permission can satisfy the check.
            shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Both providers follow the same flag; the last test turns on only GPS, and that is enough
        // to pass.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, location);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, location);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        return activity;
    }

    private ActivityController<SystemRequirementHelper.CheckerActivity> checker(Activity activity) {
        // Precondition: the device must be missing something, otherwise no intent is started and
        // getNextStartedActivity returns null.
        assertFalse(SystemRequirementManager.checkAllRequirementUsingDefaultDialog(activity));
        return Robolectric.buildActivity(SystemRequirementHelper.CheckerActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    }

    /** A refused Bluetooth request is kept by the process-wide helper; each test starts without one. */
    @After
    public void forgetRefusedBluetooth() throws Exception {
        // Reflection sets the field directly; without this reset, a refusal recorded in one test
        // would still be present in the next test in the same process.
        Field denied = SystemRequirementHelper.class.getDeclaredField("bluetoothDenied");
        denied.setAccessible(true);
        denied.set(SystemRequirementHelper.getInstance(), false);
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
        // With all three off, the requested set must equal EnumSet.allOf, so a Requirement
        // constant that the manager never reports would fail here.
        assertEquals(EnumSet.allOf(Requirement.class), checker.getSerializableExtra("requirements"));

        Activity onlyBluetoothOff = deviceWith(true, true, false);
        assertFalse(SystemRequirementManager.checkAllRequirementUsingDefaultDialog(onlyBluetoothOff));
        // Only the missing item is passed on; requirements that are already met are not asked for.
        assertEquals(EnumSet.of(Requirement.BLUETOOTH_DISABLED),
                shadowOf(onlyBluetoothOff).getNextStartedActivity().getSerializableExtra("requirements"));
    }

    @Test
    public void checkerFinishesOnceEachRequestIsAnswered() {
        ActivityController<SystemRequirementHelper.CheckerActivity> bluetooth = checker(deviceWith(true, true, false));
        // Answers the enable-Bluetooth request with RESULT_CANCELED; recreate runs the checker's
        // setup again, and with the refusal now remembered it is expected to finish.
        shadowOf(bluetooth.get()).receiveResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Activity.RESULT_CANCELED, null);
        bluetooth.recreate();
        assertTrue(bluetooth.get().isFinishing());

        Activity noPermission = deviceWith(false, true, true);
        // With the rationale flag set, the checker shows a dialog first; cancelling it and idling
        // so its callbacks run must finish the checker.
        shadowOf(noPermission.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        ActivityController<SystemRequirementHelper.CheckerActivity> rationale = checker(noPermission);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rationale.get().isFinishing());
    }

    @Test
    public void locationServiceIsAskedForAgainUntilItIsOn() {
        Activity activity = deviceWith(true, false, true);
        ActivityController<SystemRequirementHelper.CheckerActivity> controller = checker(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens the system location settings screen, whose action is checked
        // below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        // pause and resume act like a return from settings; with location still off, the checker
        // shows a new dialog instead of the old one and a toast with the disabled-location
        // message.
        controller.pause().resume();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.error_disabled_location_service), ShadowToast.getTextOfLatestToast());

        // Turning on GPS alone is enough, so the checker finishes on the next resume.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
