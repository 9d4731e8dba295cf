package com.obnono.cubeacon;

import org.altbeacon.beacon.BeaconConsumer;

/**
 * Binds to the beacon service through {@link Cubeacon#connect(CBServiceListener)}.
 */
public interface CBServiceListener extends BeaconConsumer {
}
