/*
 * Names of missing prerequisites: location permission, disabled location, disabled Bluetooth.
 */
package com.obnono.cubeacon;

public enum Requirement {
    LOCATION_PERMISSION, LOCATION_DISABLED, BLUETOOTH_DISABLED
}
