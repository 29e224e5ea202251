// Stand-in for the Estimote SDK's BeaconManager (com.estimote.sdk), which is not available here.
// It stands in for the Bluetooth beacon device and sees no beacons by itself: beacon events reach
// the app through the listener methods (MonitoringListener, RangingListener), as the device would
// deliver them.
package com.estimote.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the regions being monitored and ranged and the listeners beacon events go to.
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

    private final List<Region> monitoredRegions = new ArrayList<>();
    private final List<Region> rangedRegions = new ArrayList<>();

    private MonitoringListener monitoringListener;
    private RangingListener rangingListener;
    private ErrorListener errorListener;

    public BeaconManager(Context context) {
    }

    //region Listeners

    public void setMonitoringListener(MonitoringListener listener) {
        this.monitoringListener = listener;
    }

    public void setRangingListener(RangingListener listener) {
        this.rangingListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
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
        if (!monitoredRegions.contains(region)) {
            monitoredRegions.add(region);
        }
        debugLog("Start monitoring " + region);
    }

    public void stopMonitoring(Region region) {
        monitoredRegions.remove(region);
        debugLog("Stop monitoring " + region);
    }

    public void startRanging(Region region) {
        if (!rangedRegions.contains(region)) {
            rangedRegions.add(region);
        }
        debugLog("Start ranging " + region);
    }

    public void stopRanging(Region region) {
        rangedRegions.remove(region);
        debugLog("Stop ranging " + region);
    }

    //endregion

    private void debugLog(String message) {
        if (EstimoteSDK.isDebugLogging()) {
            Log.d(EstimoteSDK.TAG, message);
        }
    }
}
