// Stand-in for the Estimote SDK's Beacon (com.estimote.sdk), which is not available here: one
// beacon as a scan reports it.
package com.estimote.sdk;

import java.util.UUID;

/**
 * One beacon seen by a scan: its proximity UUID, major and minor, the measured power it advertises
 * (the RSSI expected at 1 m) and the RSSI it was received with (0 when unknown).
 */
public class Beacon {

    private final UUID proximityUUID;
    private final int major;
    private final int minor;
    private final int measuredPower;
    private final int rssi;

    public Beacon(UUID proximityUUID, int major, int minor, int measuredPower, int rssi) {
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
        this.measuredPower = measuredPower;
        this.rssi = rssi;
    }

    public UUID getProximityUUID() {
        return proximityUUID;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getMeasuredPower() {
        return measuredPower;
    }

    public int getRssi() {
        return rssi;
    }
}
