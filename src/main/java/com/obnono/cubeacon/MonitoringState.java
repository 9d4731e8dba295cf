/*
 * Maps AltBeacon's integer monitor state to INSIDE when it equals MonitorNotifier.INSIDE, and to
 * OUTSIDE otherwise.
 */
package com.obnono.cubeacon;

import org.altbeacon.beacon.MonitorNotifier;

public enum MonitoringState {
    INSIDE, OUTSIDE;

    public static MonitoringState fromRawValue(int state) {
        return state == MonitorNotifier.INSIDE ? INSIDE : OUTSIDE;
    }
}
