/*
 * Coordinates beacon discovery as a single shared instance. setup builds an Estimote wrapper,
 * loads the BeaconConfig from CCVExchangeDataProvider and attaches the product-info helper, the
 * notification-region helper and this object to that config. Monitoring and ranging calls go to
 * the wrapper, which calls back here. Region enter and exit events are mapped to CCVBeaconRegion
 * objects, counted once per stay through insideBeaconRegions, passed to notification regions and
 * tracked through CCVExchangeGAHelper. Ranged beacons are matched by description to a configured
 * CCVBeacon. Permission and Bluetooth state is left to a CCVIBeaconStateHolder.
 */
package com.solnoza.ccvexchange.beacons;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.Region;
import com.solnoza.ccvexchange.beacons.helpers.CCVNotificationRegionHelper;
import com.solnoza.ccvexchange.beacons.helpers.CCVProductInfoBeaconsHelper;
import com.solnoza.ccvexchange.dataprodiver.CCVExchangeDataProvider;
import com.solnoza.ccvexchange.enums.IBeaconFunctionalityState;
import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.interfaces.NotificationsProvider;
import com.solnoza.ccvexchange.models.beacons.BeaconConfig;
import com.solnoza.ccvexchange.models.beacons.beacons.CCVBeacon;
import com.solnoza.ccvexchange.models.beacons.notifications.CCVNotification;
import com.solnoza.ccvexchange.models.beacons.regions.CCVBeaconRegion;
import com.solnoza.ccvexchange.models.beacons.regions.CCVNotificationRegion;

import java.util.ArrayList;
import java.util.List;

public class CCVBeaconManager implements CCVEstimoteBeaconManager.CCVEstimoteBeaconManagerListener, NotificationsProvider {

    /**
     * Created lazily by getInstance on first use, then shared by all callers.
     */
    private static CCVBeaconManager instance;

    private Context context;
    private Application application;

    // Estimote implementation
    private CCVEstimoteBeaconManager beaconManager;

    private CCVProductInfoBeaconsHelper productInfoBeaconsHelper;
    private CCVNotificationRegionHelper notificationRegionHelper;

    private BeaconConfig beaconConfig;
    /**
     * Regions entered and not yet exited. Repeated enter or exit events for the same region are
     * ignored because of this list.
     */
    private List<CCVBeaconRegion> insideBeaconRegions = new ArrayList<>();
    /**
     * Description of the nearest beacon from the previous ranging callback; null until the first
     * one.
     */
    private String lastCCVBeaconDescriptionForRanging;
    private CCVIBeaconStateHolder stateHelper;

    public static CCVBeaconManager getInstance() {
        if (instance == null) {
            instance = new CCVBeaconManager();
        }
        return instance;
    }

    /**
     * Must run before the monitoring, ranging, state or notification methods, because they use
     * beaconManager, beaconConfig and stateHelper, which only this method creates. A second call
     * replaces all of them.
     */
    public void setup(Context context, Application application) {
        this.context = context;
        this.application = application;

        beaconManager = new CCVEstimoteBeaconManager(context);
        beaconManager.setCCVEstimoteBeaconManagerListener(this);


        // The data provider has to be set up before getBeaconConfig is read from it just below.
        CCVExchangeDataProvider.getInstance().setup(context);

        notificationRegionHelper = new CCVNotificationRegionHelper(context);
        productInfoBeaconsHelper = new CCVProductInfoBeaconsHelper(this.application);

        beaconConfig = CCVExchangeDataProvider.getInstance().getBeaconConfig();
        // Registers the helpers and this provider on the config, so configured beacons and regions
        // can reach product info, notification handling and the notification list.
        beaconConfig.setProductInfoBeaconListener(productInfoBeaconsHelper);
        beaconConfig.setNotificationRegionListener(notificationRegionHelper);
        beaconConfig.setNotificationsProvider(this);



        stateHelper = new CCVIBeaconStateHolder();

    }

    //region state management

    public IBeaconFunctionalityState getState() {
        return stateHelper.getState();
    }

    public void refreshState(Activity activity, boolean askForPermissionIfNeeded) {
        stateHelper.refreshState(activity,askForPermissionIfNeeded);
    }

    public CCVIBeaconStateHolder getBeaconStateHelper() {
        return stateHelper;
    }

    //endregion

    // region monitoring
    public void startMonitoring() {
        // Monitoring also starts ranging, so a caller gets both from one call.
        List<Region> estimoteRegionsToMonitor = beaconConfig.getRegionsToMonitor();
        beaconManager.startMonitoringRegions(estimoteRegionsToMonitor);
        startRanging();
    }

    public void stopMonitoring() {
        beaconManager.stopMonitoring();
        // Cleared so that after a restart, the next enter event for each region is handled again.
        if (insideBeaconRegions != null) {
            insideBeaconRegions.clear();
        }
    }

    public void startRanging() {

        // The ranging region must be set before startRanging, because the wrapper ignores
        // startRanging while no region is set.
        beaconManager.setRangingRegion(beaconConfig.getRangingBeaconRegion().createEstimoteRegion());
        beaconManager.startRanging();
    }

    public void stopRanging() {
        beaconManager.stopRanging();

    }

    public void stopDiscoveringBeacons() {
        stopMonitoring();
        stopRanging();
    }

    // endregion

    // region beaconManager delegates

    @Override
    public void onEnterRegion(Region region) {
        // Returns null for regions the config does not know, and those events are ignored.
        final CCVBeaconRegion ccvRegion = beaconConfig.getCCVBeaconRegionForEstimoteRegion(region);
        if (ccvRegion != null) {

            // Skips a second enter for a region already inside, so handleEnter and tracking run
            // once per stay.
            if (!insideBeaconRegions.contains(ccvRegion)) {
                if (ccvRegion instanceof CCVNotificationRegion) {
                    ((CCVNotificationRegion) ccvRegion).handleEnter(context);
                }
                insideBeaconRegions.add(ccvRegion);
                CCVExchangeGAHelper.trackEventEnterBeaconRegion(application, ccvRegion.getRegionId());

            }
        }
    }

    @Override
    public void onExitRegion(Region region) {
        final CCVBeaconRegion ccvRegion = beaconConfig.getCCVBeaconRegionForEstimoteRegion(region);
        if (ccvRegion != null) {

            // An exit is handled only for a region recorded as entered, which pairs each
            // handleExit with an earlier handleEnter.
            if (insideBeaconRegions.contains(ccvRegion)) {
                if (ccvRegion instanceof CCVNotificationRegion) {
                    ((CCVNotificationRegion) ccvRegion).handleExit(context);
                }
                insideBeaconRegions.remove(ccvRegion);
                CCVExchangeGAHelper.trackEventExitBeaconRegion(application, ccvRegion.getRegionId());

            }
        }
    }

    @Override
    public void didRangeBeacon(Beacon nearestBeacon) {

        // A beacon is only handled once it has been the nearest beacon twice in a row
        String nearestBeaconDescription = CCVBeacon.createCCVBeaconDescriptionFromEstimoteBeacon(nearestBeacon);
        // Example with nearest descriptions A, A, B, B, B: the first A is stored, the second A is
        // handled, the first B replaces A, and each following B is handled.
        if (!nearestBeaconDescription.equals(lastCCVBeaconDescriptionForRanging)) {
            lastCCVBeaconDescriptionForRanging = nearestBeaconDescription;
        } else {
            // Null when no configured beacon has this description, and then the sighting is
            // dropped.
            CCVBeacon ccvBeacon = beaconConfig.getCCVBeaconWithCCVBeaconDescription(nearestBeaconDescription);
            if (ccvBeacon != null) {
                ccvBeacon.handleDidRangeEstimoteBeacon(nearestBeacon);
            }
        }


    }

    //endregion

    public boolean isRanging() {
        return beaconManager.getIsRanging();
    }

    @Override
    public List<CCVNotification> getCCVNotifications() {
        return beaconConfig.getNotifications();
    }

    @Override
    public CCVNotification getCCVNotificationForNotificationId(String notificationId) {
        // Linear search through the config's notifications; returns the first with a matching id,
        // or null if none matches.
        for (CCVNotification notification : getCCVNotifications()) {
            if (notification.getNotificationId().equals(notificationId)) {
                return notification;
            }
        }
        return null;
    }
}
