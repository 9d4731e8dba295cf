/*
 * Receives the list of beacons ranged within a given region.
 */
package com.obnono.cubeacon;

import java.util.List;

public interface CBRangingListener {

    void didRangeBeaconsInRegion(List<CBBeacon> beacons, CBRegion region);
}
