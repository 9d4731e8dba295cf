package com.obnono.cubeacon;

import org.altbeacon.beacon.Beacon;

/**
 * A ranged beacon; a copy of the AltBeacon {@link Beacon} with all of its accessors.
 */
public class CBBeacon extends Beacon {

    public CBBeacon(Beacon beacon) {
        super(beacon);
    }
}
