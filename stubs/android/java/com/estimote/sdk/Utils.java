// Stand-in for the Estimote SDK's Utils (com.estimote.sdk), which is not available here: distance
// and proximity of a beacon from its signal strength.
package com.estimote.sdk;

/**
 * Distance estimates from a beacon's RSSI and measured power.
 */
public class Utils {

    public enum Proximity {
        UNKNOWN,
        IMMEDIATE,
        NEAR,
        FAR
    }

    /**
     * Path loss exponent of the log-distance model; 2 is free space.
     */
    private static final double PATH_LOSS_EXPONENT = 2.0;

    private static final double IMMEDIATE_MAX_DISTANCE = 0.5;
    private static final double NEAR_MAX_DISTANCE = 3.0;

    private Utils() {
    }

    /**
     * Distance in metres by the log-distance path loss model: the measured power is the RSSI at
     * 1 m, every tenfold distance loses 10 * PATH_LOSS_EXPONENT dB. Returns -1 when the RSSI or
     * the measured power is unknown (0).
     */
    public static double computeAccuracy(Beacon beacon) {
        if (beacon.getRssi() == 0 || beacon.getMeasuredPower() == 0) {
            return -1.0;
        }
        return Math.pow(10.0, (beacon.getMeasuredPower() - beacon.getRssi()) / (10.0 * PATH_LOSS_EXPONENT));
    }

    /**
     * UNKNOWN without a distance, IMMEDIATE below 0.5 m, NEAR below 3 m, FAR beyond.
     */
    public static Proximity computeProximity(Beacon beacon) {
        double distance = computeAccuracy(beacon);
        if (distance < 0) {
            return Proximity.UNKNOWN;
        }
        if (distance < IMMEDIATE_MAX_DISTANCE) {
            return Proximity.IMMEDIATE;
        }
        if (distance < NEAR_MAX_DISTANCE) {
            return Proximity.NEAR;
        }
        return Proximity.FAR;
    }
}
