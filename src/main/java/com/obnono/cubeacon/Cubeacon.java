package com.obnono.cubeacon;

import android.content.Context;
import android.os.RemoteException;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;
import org.altbeacon.beacon.startup.RegionBootstrap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide facade over one BeaconManager. Every instance method goes through getInstance(), so
 * all of them throw until initialize(Context) has run.
 */
public final class Cubeacon {

    /**
     * With a between period of 0, foreground scans of 1100 ms run back to back.
     */
    public static final long DEFAULT_FOREGROUND_SCAN_PERIOD = 1100L;
    public static final long DEFAULT_FOREGROUND_BETWEEN_SCAN_PERIOD = 0L;
    public static final long DEFAULT_BACKGROUND_SCAN_PERIOD = 10000L;
    /**
     * With both background defaults, each cycle scans for 10000 ms and then waits 300000 ms. That
     * means scanning for about 3% of every 310000 ms.
     */
    public static final long DEFAULT_BACKGROUND_BETWEEN_SCAN_PERIOD = 300000L;
    public static final long DEFAULT_EXIT_PERIOD = 10000L;

    RegionBootstrap regionBootstrap;

    /**
     * Read only inside initialize, so only its value at that moment matters.
     */
    private static boolean isBackgroundPowerSaverEnabled;
    private static boolean isInitialized;

    private static final Object LOCK = new Object();
    private BeaconManager beaconManager;
    private BackgroundPowerSaver backgroundPowerSaver;

    /**
     * Maps each caller's listener to the wrapper actually registered with the manager, so that
     * removal can find the wrapper. Adding the same listener twice replaces the entry. The first
     * wrapper then stays registered and is only dropped by removeMonitoringListeners().
     */
    private static final Map<CBMonitoringListener, MonitorNotifier> monitoringMap = new HashMap<CBMonitoringListener, MonitorNotifier>();

    private static final Map<CBRangingListener, RangeNotifier> rangingMap = new HashMap<CBRangingListener, RangeNotifier>();

    private static class Singleton {
        /**
         * Created on first access to the holder class, which getInstance() reaches only after
         * initialization. The JVM makes that one-time creation thread-safe.
         */
        final static Cubeacon INSTANCE = new Cubeacon();
    }

    private Cubeacon() {
    }

    /**
     * Only the first call has any effect. Later calls, even with a different context, keep the
     * manager and power saver from the first call.
     */
    public static void initialize(Context context) {
        synchronized (LOCK) {
            if (!isInitialized) {
                synchronized (LOCK) {
                    // Must be set before the next lines, because getInstance() throws while this
                    // flag is still false.
                    isInitialized = true;
                    getInstance().beaconManager = BeaconManager.getInstanceForApplication(context);
                    // The power saver is created only here, so setBackgroundPowerSaver(true) must
                    // be called before initialize. Changing the flag afterwards creates or removes
                    // nothing.
                    if (isBackgroundPowerSaverEnabled && getInstance().backgroundPowerSaver == null) {
                        getInstance().backgroundPowerSaver = new BackgroundPowerSaver(context);
                    }
                }
            }
        }
    }

    public static Cubeacon getInstance() {
        if (!isInitialized) {
            throw new RuntimeException("Invoke Cubeacon#initialize(Context) first to setup Cubeacon SDK.");
        }
        return Singleton.INSTANCE;
    }

    public static boolean isInitialized() {
        return isInitialized;
    }

    public static String getSDKVersion() {
        return "2.0.0";
    }

    public static void setBackgroundPowerSaver(boolean isBackgroundPowerSaverEnabled) {
        Cubeacon.isBackgroundPowerSaverEnabled = isBackgroundPowerSaverEnabled;
    }

    /**
     * Switches the {@link BeaconManager} between background and foreground scanning.
     *
     * @param backgroundMode this can be <b>true</b> for background use or <b>false</b> for foreground
     */
    public void setBackgroundMode(boolean backgroundMode) {
        getInstance().beaconManager.setBackgroundMode(backgroundMode);
    }

    /**
     * Sets the duration in milliseconds per scan cycle in foreground mode of how long Bluetooth
     * LE scanning should be enabled to search for beacons. Default value is {@link #DEFAULT_FOREGROUND_SCAN_PERIOD}
     * milliseconds.
     *
     * @param foregroundScanPeriod the scan period in milliseconds
     */
    public void setForegroundScanPeriod(long foregroundScanPeriod) {
        getInstance().beaconManager.setForegroundScanPeriod(foregroundScanPeriod);
    }

    /**
     * Sets the duration in milliseconds spent not scanning between each Bluetooth LE scan cycle
     * when the scanner is running in the foreground. Default value is {@link #DEFAULT_FOREGROUND_BETWEEN_SCAN_PERIOD}
     * milliseconds.
     *
     * @param foregroundBetweenScanPeriod the time between scan period in milliseconds
     */
    public void setForegroundIntervalScanPeriod(long foregroundBetweenScanPeriod) {
        getInstance().beaconManager.setForegroundBetweenScanPeriod(foregroundBetweenScanPeriod);
    }

    /**
     * Sets the duration in milliseconds per scan cycle in background mode of how long Bluetooth
     * LE scanning should be enabled to search for beacons. Default value is {@link #DEFAULT_BACKGROUND_SCAN_PERIOD}
     * milliseconds.
     *
     * @param backgroundScanPeriod the scan period in milliseconds
     */
    public void setBackgroundScanPeriod(long backgroundScanPeriod) {
        getInstance().beaconManager.setBackgroundScanPeriod(backgroundScanPeriod);
    }

    /**
     * Sets the duration in milliseconds spent not scanning between each Bluetooth LE scan cycle
     * when the scanner is running in the background. Default value is {@link #DEFAULT_BACKGROUND_BETWEEN_SCAN_PERIOD}
     * milliseconds.
     *
     * @param backgroundBetweenScanPeriod the time between scan period in milliseconds
     */
    public void setBackgroundIntervalScanPeriod(long backgroundBetweenScanPeriod) {
        getInstance().beaconManager.setBackgroundBetweenScanPeriod(backgroundBetweenScanPeriod);
    }

    /**
     * Pushes the periods stored by the setters above to a running scan. The setters alone do not
     * reach a service that is already scanning.
     */
    public void updateScanPeriods() throws RemoteException {
        getInstance().beaconManager.updateScanPeriods();
    }

    /**
     * Sets the region exit period in milliseconds.
     * Default value is {@link #DEFAULT_EXIT_PERIOD} milliseconds.
     *
     * @param regionExitPeriod the region exit period in milliseconds
     */
    public static void setRegionExitPeriod(long regionExitPeriod) {
        // Static and applied to BeaconManager as a whole, so it can be called before initialize.
        BeaconManager.setRegionExitPeriod(regionExitPeriod);
    }

    /**
     * Registers a {@link CBMonitoringListener} which will be notified for Beacon monitoring.
     *
     * @param monitoringListener the monitoring listener instance to add to the list of monitoring notifiers.
     */
    public void addMonitoringListener(final CBMonitoringListener monitoringListener) {
        MonitorNotifier monitorNotifier = new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                // A new CBRegion is built on every callback. Listeners should compare region
                // contents rather than object identity.
                monitoringListener.didEnterRegion(new CBRegion(region));
            }

            @Override
            public void didExitRegion(Region region) {
                monitoringListener.didExitRegion(new CBRegion(region));
            }

            @Override
            public void didDetermineStateForRegion(int state, Region region) {
                monitoringListener.didDetermineStateForRegion(
                        MonitoringState.fromRawValue(state),
                        new CBRegion(region));
            }
        };

        monitoringMap.put(monitoringListener, monitorNotifier);
        getInstance().beaconManager.addMonitorNotifier(monitorNotifier);
    }

    /**
     * Removes a single monitoring listener from notifier.
     *
     * @param monitoringListener the monitoring listener instance to remove from the list of monitoring notifiers.
     */
    public void removeMonitoringListener(CBMonitoringListener monitoringListener) {
        // A listener that was never added maps to null, and that null is what gets passed to the
        // manager.
        getInstance().beaconManager.removeMonitoreNotifier(monitoringMap.get(monitoringListener));
        monitoringMap.remove(monitoringListener);
    }

    /**
     * Removes all listeners from notifier.
     */
    public void removeMonitoringListeners() {
        // Clears the manager and the map together, so the map never holds wrappers the manager has
        // dropped.
        getInstance().beaconManager.removeAllMonitorNotifiers();
        monitoringMap.clear();
    }

    /**
     * Registers a {@link CBRangingListener} which will be notified for Beacon ranging.
     *
     * @param rangingListener the ranging listener instance to add to the list of ranging notifiers.
     */
    public void addRangingListener(final CBRangingListener rangingListener) {
        RangeNotifier rangingNotifier = new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region) {
                // The library beacons are copied into a new list on every cycle. An empty result
                // still reaches the listener, as an empty list.
                List<CBBeacon> beacons = new ArrayList<CBBeacon>();

                for (Beacon b : collection) {
                    beacons.add(new CBBeacon(b));
                }

                CBRegion cbRegion = new CBRegion(region);
                rangingListener.didRangeBeaconsInRegion(beacons, cbRegion);
            }
        };

        getInstance().beaconManager.addRangeNotifier(rangingNotifier);
        rangingMap.put(rangingListener, rangingNotifier);
    }

    /**
     * Removes a single listener from notifier.
     *
     * @param rangingListener the ranging listener instance to remove from the list of ranging notifiers.
     */
    public void removeRangingListener(CBRangingListener rangingListener) {
        getInstance().beaconManager.removeRangeNotifier(rangingMap.get(rangingListener));
        rangingMap.remove(rangingListener);
    }

    /**
     * Removes all listeners from notifier.
     */
    public void removeRangingListeners() {
        getInstance().beaconManager.removeAllRangeNotifiers();
        rangingMap.clear();
    }

    /**
     * Binds the given listener to the beacon service, leaving background mode first if it is on.
     *
     * @param consumer the service listener to bind
     */
    public void connect(CBServiceListener consumer) {
        // Binding always leaves the manager in foreground mode, even if background mode was set
        // earlier.
        if (getInstance().beaconManager.getBackgroundMode()) {
            getInstance().setBackgroundMode(false);
        }

        getInstance().beaconManager.bind(consumer);
    }

    /**
     * Unbinds the given listener from the beacon service.
     *
     * @param consumer the service listener to unbind
     */
    public void disconnect(CBServiceListener consumer) {
        getInstance().beaconManager.unbind(consumer);
    }

    /**
     * Determines whether the given listener is bound to the beacon service.
     *
     * @param consumer the service listener to check
     * @return true if the listener is bound
     */
    public boolean isConnected(CBServiceListener consumer) {
        return getInstance().beaconManager.isBound(consumer);
    }

    /**
     * Starts ranging beacons that match the passed region.
     *
     * @param region A region that defines the beacons that are expected to be detected.
     * @throws RemoteException
     */
    public void startRangingBeaconsInRegion(CBRegion region) throws RemoteException {
        getInstance().beaconManager.startRangingBeaconsInRegion(region.getRegion());
    }

    /**
     * Stops ranging beacons that match the passed region.
     *
     * @param region A region that defines the beacons that are expected to be detected.
     * @throws RemoteException
     */
    public void stopRangingBeaconsInRegion(CBRegion region) throws RemoteException {
        getInstance().beaconManager.stopRangingBeaconsInRegion(region.getRegion());
    }

    /**
     * Starts ranging beacons for each of the passed regions.
     *
     * @param regions A list of regions that defines the beacons that are expected to be detected.
     * @throws RemoteException
     */
    public void startRangingBeaconsInRegions(List<CBRegion> regions) throws RemoteException {
        // An empty list starts nothing. If one call throws RemoteException, the regions before it
        // keep ranging and the rest are not started.
        for (CBRegion region : regions) {
            getInstance().beaconManager.startRangingBeaconsInRegion(region.getRegion());
        }
    }

    /**
     * Starts monitoring the passed region.
     *
     * @param region the region to monitor
     * @throws RemoteException
     */
    public void startMonitoringForRegion(CBRegion region) throws RemoteException {
        getInstance().beaconManager.startMonitoringBeaconsInRegion(region.getRegion());
    }

    /**
     * Stops monitoring the passed region.
     *
     * @param region the region to stop monitoring
     * @throws RemoteException
     */
    public void stopMonitoringForRegion(CBRegion region) throws RemoteException {
        getInstance().beaconManager.stopMonitoringBeaconsInRegion(region.getRegion());
    }

    /**
     * Starts monitoring each of the passed regions.
     *
     * @param regions the regions to monitor
     * @throws RemoteException
     */
    public void startMonitoringForRegions(List<CBRegion> regions) throws RemoteException {
        // An empty list starts nothing. If one call throws RemoteException, the regions before it
        // stay monitored and the rest are not started.
        for (CBRegion region : regions) {
            getInstance().beaconManager.startMonitoringBeaconsInRegion(region.getRegion());
        }
    }
}
