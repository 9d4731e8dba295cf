/*
 * Receives region monitoring events: entry, exit, and each determined INSIDE or OUTSIDE state.
 */
package com.obnono.cubeacon;

public interface CBMonitoringListener {

    void didEnterRegion(CBRegion region);

    void didExitRegion(CBRegion region);

    void didDetermineStateForRegion(MonitoringState state, CBRegion region);
}
