/*
 * Tests that the Cubeacon facade passes AltBeacon's ranging and monitoring callbacks on to its own
 * listener types and drives the BeaconManager's service binding. Listeners are added through
 * Cubeacon, and then the notifiers Cubeacon placed on the shared BeaconManager are fired directly.
 * The test checks that the events arrive in order with the region and beacon data intact. It then
 * removes the listeners and expects the manager's notifier sets to be empty, and finally connects
 * a service listener and checks that background mode is left and the connection is reported.
 */
package com.obnono.cubeacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CubeaconTest {

    @Test
    public void facadeWrapsAltBeaconCallbacksAndBinding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reports Bluetooth LE as present and turns off AltBeacon's manifest check before
        // initialize sets Cubeacon up on this application.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BeaconManager.setManifestCheckingDisabled(true);
        Cubeacon.initialize(app);
        Cubeacon cubeacon = Cubeacon.getInstance();
        // Same application, so this is the manager Cubeacon registered its notifiers with.
        BeaconManager manager = BeaconManager.getInstanceForApplication(app);

        List<String> events = new ArrayList<>();
        // Records id1, RSSI and the region id of the first beacon, so the assertion shows each is
        // carried through CBRegion unchanged.
        CBRangingListener ranging = (beacons, region) ->
                events.add("ranged " + beacons.get(0).getId1() + " " + beacons.get(0).getRssi() + " in " + region.getRegion().getUniqueId());
        CBMonitoringListener monitoring = new CBMonitoringListener() {
            @Override
            public void didEnterRegion(CBRegion region) {
                events.add("enter " + region.getRegion().getUniqueId());
            }

            @Override
            public void didExitRegion(CBRegion region) {
                events.add("exit " + region.getRegion().getUniqueId());
            }

            @Override
            public void didDetermineStateForRegion(MonitoringState state, CBRegion region) {
                events.add(state + " " + region.getRegion().getUniqueId());
            }
        };
        cubeacon.addRangingListener(ranging);
        cubeacon.addMonitoringListener(monitoring);

        Region stop = new Region("stop-1", Identifier.parse("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6"), null, null);
        Beacon beacon = new Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("1").setId3("2").setRssi(-61).build();
        // Calls Cubeacon's notifier directly, so no scan is needed; taking the first element works
        // because the empty check below shows it was the only one.
        manager.getRangingNotifiers().iterator().next().didRangeBeaconsInRegion(Collections.singletonList(beacon), stop);
        MonitorNotifier notifier = manager.getMonitoringNotifiers().iterator().next();
        notifier.didEnterRegion(stop);
        // The state prints as OUTSIDE for AltBeacon's OUTSIDE constant, as the expected list
        // shows.
        notifier.didDetermineStateForRegion(MonitorNotifier.OUTSIDE, stop);
        notifier.didExitRegion(stop);
        assertEquals(List.of("ranged 2f234454-cf6d-4a0f-adf2-f4911ba9ffa6 -61 in stop-1", "enter stop-1", "OUTSIDE stop-1", "exit stop-1"), events);

        // Removing the one ranging listener and all monitoring listeners also takes Cubeacon's
        // notifiers off the manager, which is checked next.
        cubeacon.removeRangingListener(ranging);
        cubeacon.removeMonitoringListeners();
        assertTrue(manager.getRangingNotifiers().isEmpty());
        assertTrue(manager.getMonitoringNotifiers().isEmpty());

        // binding leaves background mode and reports the service connection
        cubeacon.setBackgroundMode(true);
        List<String> connected = new ArrayList<>();
        // Passes context, bind and unbind on to the application so the beacon service can be bound
        // through it; the assertions right after connect expect the connection to be reported
        // without idling the looper.
        CBServiceListener listener = new CBServiceListener() {
            @Override
            public void onBeaconServiceConnect() {
                connected.add("connected");
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }

            @Override
            public void unbindService(ServiceConnection connection) {
                app.unbindService(connection);
            }

            @Override
            public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
                return app.bindService(intent, connection, flags);
            }
        };
        cubeacon.connect(listener);
        // Background mode was set to true just before, so this shows that connect turned it off.
        assertFalse(manager.getBackgroundMode());
        assertEquals(List.of("connected"), connected);
        assertTrue(cubeacon.isConnected(listener));
    }
}
