/*
 * Holds an AltBeacon Region so callers can pass it under the cubeacon types.
 */
package com.obnono.cubeacon;

import org.altbeacon.beacon.Region;

public class CBRegion {

    private final Region region;

    public CBRegion(Region region) {
        this.region = region;
    }

    public Region getRegion() {
        return region;
    }
}
