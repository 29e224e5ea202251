/*
 * Maps each state of beacon detection support to the string resource shown to the user. The states
 * cover missing Bluetooth LE hardware, missing location permission, Bluetooth switched off,
 * beacons discoverable, disabled and unknown.
 */
package com.solnoza.ccvexchange.enums;

import android.support.annotation.StringRes;

import com.solnoza.ccvexchange.R;

/**
 * Displays appropriate messages regarding IBeacon functionality
 */
public enum IBeaconFunctionalityState {
    BTLE_NOT_SUPPORTED(R.string.ibeacon_functionality_no_btle_hardware_message),
    NO_LOCATION_PERMISSION(R.string.ibeacon_functionality_no_location_permission_message),
    BLUETOOTH_OFF(R.string.ibeacon_functionality_no_bluetooth_message),
    CAN_DISCOVER_IBEACONS(R.string.ibeacon_functionality_on_message),
    DISABLED(R.string.ibeacon_functionality_off_message),
    UNKNOWN(R.string.empty);

    @StringRes
    private int message;

    IBeaconFunctionalityState(@StringRes int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
