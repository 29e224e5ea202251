/*
 * Wraps the Estimote SDK BeaconManager and hands its monitoring, ranging and error callbacks on as
 * three simpler events to one CCVEstimoteBeaconManagerListener. Start calls go through connect, so
 * the SDK is used only once its service is ready. monitoringRegions and rangingRegion keep track
 * of what was started, so stop calls know which regions to stop. Errors are only logged.
 */
package com.solnoza.ccvexchange.beacons;

import android.content.Context;
import android.util.Log;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;

import java.util.ArrayList;
import java.util.List;

public class CCVEstimoteBeaconManager implements BeaconManager.MonitoringListener, BeaconManager.RangingListener, BeaconManager.ErrorListener {

    /**
     * Receives region enter and exit events and the nearest beacon from each non-empty ranging
     * result.
     */
    public interface CCVEstimoteBeaconManagerListener {
        void onEnterRegion(Region region);

        void onExitRegion(Region region);

        void didRangeBeacon(Beacon nearestBeacon);
    }

    private BeaconManager beaconManager;
    /**
     * Regions already passed to startMonitoring. This list stops a region from being started twice
     * and is what stopMonitoring walks.
     */
    private List<Region> monitoringRegions = new ArrayList<>();
    private Region rangingRegion;
    /**
     * Set true only inside the service-ready callback, so it can still be false just after
     * startRanging returns.
     */
    private boolean isRanging;

    private CCVEstimoteBeaconManagerListener listener;

    public CCVEstimoteBeaconManager(Context context) {
        beaconManager = new BeaconManager(context);
        beaconManager.setMonitoringListener(this);
        beaconManager.setRangingListener(this);
        beaconManager.setErrorListener(this);
    }

    public void setCCVEstimoteBeaconManagerListener(CCVEstimoteBeaconManagerListener listener) {
        this.listener = listener;
    }

    public void startMonitoringRegion(final Region region) {

        // The work runs after the service connects. The contains check makes repeated requests for
        // the same region harmless.
        beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
            @Override
            public void onServiceReady() {
                if (!monitoringRegions.contains(region)) {
                    Log.i("CCV", "CCVEstimoteBeaconManager startMonitoring region");
                    beaconManager.startMonitoring(region);
                    monitoringRegions.add(region);
                }

            }
        });
    }

    /**
     * Each region is requested at once and again after the service is ready. The contains check in
     * startMonitoringRegion means each region is monitored only once.
     */
    public void startMonitoringRegions(final List<Region> regions) {

        for (Region region : regions) {
            startMonitoringRegion(region);
        }
        // Connects to service and starts monitoring

        beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
            @Override
            public void onServiceReady() {

                for (Region region : regions) {
                    startMonitoringRegion(region);
                }
            }
        });
    }

    public void stopMonitoring() {

        // Clearing the list after stopping lets later start calls register the same regions again.
        for (Region region : monitoringRegions) {
            beaconManager.stopMonitoring(region);
        }
        monitoringRegions.clear();
    }


    /**
     * Has to be called before startRanging. It only stores the region and starts nothing.
     */
    public void setRangingRegion(Region region) {
        rangingRegion = region;
    }
    public void startRanging() {
        beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
            @Override
            public void onServiceReady() {
                Log.i("CCV", "CCVEstimoteBeaconManager startRanging region");
                // With no region set, the ready callback does nothing and isRanging stays false.
                if (rangingRegion != null) {
                    beaconManager.startRanging(rangingRegion);
                    isRanging = true;
                }

            }
        });
    }

    public void stopRanging() {
        // Does nothing when no ranging region was set.
        if (rangingRegion != null) {
            beaconManager.stopRanging(rangingRegion);
            isRanging = false;
        }
    }


    /*******
     * ESTIMOTE Delegates
     * ****
     */

    @Override
    public void onEnteredRegion(Region region, List<Beacon> beacons) {
        Log.i("CCV", "CCVEstimoteBeaconManager: onEnteredRegion");
        if (listener != null) {
            listener.onEnterRegion(region);
        }
    }

    @Override
    public void onExitedRegion(Region region) {
        Log.i("CCV", "CCVEstimoteBeaconManager: onEnteredRegion");
        if (listener != null) {

            listener.onExitRegion(region);
        }
    }


    @Override
    public void onBeaconsDiscovered(Region region, List<Beacon> beacons) {

        Log.i("CCV", "CCVEstimoteBeaconManager: onBeaconsDiscovered");
        // Null or empty results and a missing listener are ignored. Otherwise the first beacon in
        // the list is passed on as the nearest.
        if (beacons != null && beacons.size() != 0 && listener != null) {

            Beacon nearestBeacon = beacons.get(0);
            listener.didRangeBeacon(nearestBeacon);
        }
    }

    @Override
    public void onError(Integer errorId) {
        // Errors are logged with their id and are not passed to the listener.
        Log.i("CCV", "CCVEstimoteBeaconManager:onError:" + errorId);
    }

    public boolean getIsRanging() {
        return isRanging;
    }
}
