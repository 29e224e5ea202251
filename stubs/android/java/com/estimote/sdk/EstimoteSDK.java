// Stand-in for the Estimote SDK's EstimoteSDK (com.estimote.sdk), which is not available here:
// the SDK-wide debug logging switch.
package com.estimote.sdk;

/**
 * SDK-wide settings.
 */
public class EstimoteSDK {

    static final String TAG = "EstimoteSDK";

    private static boolean debugLogging;

    private EstimoteSDK() {
    }

    /**
     * With debug logging on, the BeaconManager logs every region it starts or stops.
     */
    public static void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    static boolean isDebugLogging() {
        return debugLogging;
    }
}
