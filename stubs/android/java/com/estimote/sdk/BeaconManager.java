// Stand-in for the Estimote SDK's BeaconManager (com.estimote.sdk), which is not available here.
// It stands in for the Bluetooth beacon device and sees no beacons by itself: beacon events reach
// the app through the listener methods (MonitoringListener, RangingListener), as the device would
// deliver them.
package com.estimote.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * Connects at once and logs the regions it is asked to monitor and range. The app's listener
 * methods are called directly with beacon events, so the listeners are not kept.
 */
public class BeaconManager {

    public interface ServiceReadyCallback {
        void onServiceReady();
    }

    public interface MonitoringListener {
        void onEnteredRegion(Region region, List<Beacon> beacons);

        void onExitedRegion(Region region);
    }

    public interface RangingListener {
        void onBeaconsDiscovered(Region region, List<Beacon> beacons);
    }

    public interface ErrorListener {
        void onError(Integer errorId);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BeaconManager(Context context) {
    }

    //region Listeners

    public void setMonitoringListener(MonitoringListener listener) {
    }

    /**
     * The listener is dropped, unlike Estimote's BeaconManager, which calls it with the beacons
     * each ranging scan finds.
     */
    public void setRangingListener(RangingListener listener) {
    }

    public void setErrorListener(ErrorListener listener) {
    }

    //endregion

    /**
     * The service is always there: the callback runs on the main thread once the main looper gets
     * to it, never inside this call.
     */
    public void connect(final ServiceReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onServiceReady();
            }
        });
    }

    //region Monitoring and ranging

    public void startMonitoring(Region region) {
        debugLog("Start monitoring " + region);
    }

    public void stopMonitoring(Region region) {
        debugLog("Stop monitoring " + region);
    }

    public void startRanging(Region region) {
        debugLog("Start ranging " + region);
    }

    public void stopRanging(Region region) {
        debugLog("Stop ranging " + region);
    }

    //endregion

    private void debugLog(String message) {
        if (EstimoteSDK.isDebugLogging()) {
            Log.d(EstimoteSDK.TAG, message);
        }
    }
}
