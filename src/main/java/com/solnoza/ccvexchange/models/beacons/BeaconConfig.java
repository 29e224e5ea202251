/*
 * Beacon setup deserialized from JSON: one ranging region, log regions, notification regions,
 * notifications and product info beacons. After loading, callers attach listeners and a
 * notifications provider, and setupListener pushes them into each beacon and notification region.
 * getRegionsToMonitor turns every configured region into an Estimote Region, and the lookup
 * methods map an Estimote Region or a beacon description string back to its configured object.
 * Product beacon descriptions are built lazily and cached on the first lookup.
 */
package com.solnoza.ccvexchange.models.beacons;

import com.estimote.sdk.Region;
import com.google.gson.annotations.SerializedName;
import com.solnoza.ccvexchange.interfaces.NotificationsProvider;
import com.solnoza.ccvexchange.models.beacons.beacons.CCVBeacon;
import com.solnoza.ccvexchange.models.beacons.beacons.CCVProductInfoBeacon;
import com.solnoza.ccvexchange.models.beacons.notifications.CCVNotification;
import com.solnoza.ccvexchange.models.beacons.regions.CCVBeaconRegion;
import com.solnoza.ccvexchange.models.beacons.regions.CCVNotificationRegion;

import java.util.ArrayList;
import java.util.List;

public class BeaconConfig {

    @SerializedName("rangingBeaconRegion")
    private CCVBeaconRegion rangingBeaconRegion;
    @SerializedName("logBeaconRegions")
    private List<CCVBeaconRegion> logBeaconRegions;
    @SerializedName("notificationRegions")
    private List<CCVNotificationRegion> notificationRegions;
    @SerializedName("notifications")
    private List<CCVNotification> notifications;
    @SerializedName("productInfoBeacons")
    private List<CCVProductInfoBeacon> productInfoBeacons;

    /**
     * Set through the setters below at runtime rather than read from the JSON keys.
     */
    private CCVProductInfoBeacon.CCVProductInfoBeaconListener productInfoBeaconListener;
    private CCVNotificationRegion.CCVNotificationRegionListener notificationRegionListener;
    private NotificationsProvider notificationsProvider;
    /**
     * Built once by getCCVBeaconDescriptions and never rebuilt, even if the beacon list changes.
     */
    private List<String> ccvBeaconDescriptions;

    public BeaconConfig() {}

    public CCVBeaconRegion getRangingBeaconRegion() {
        return rangingBeaconRegion;
    }
    public List<CCVBeaconRegion> getLogBeaconRegions() {
        return logBeaconRegions;
    }
    public List<CCVNotificationRegion> getNotificationRegions() {
        return notificationRegions;
    }
    public List<CCVNotification> getNotifications() {
        return notifications;
    }
    public List<CCVProductInfoBeacon> getProductInfoBeacons() {
        return productInfoBeacons;
    }

    /**
     * Only stores the listener. It reaches the regions on the next setupListener call, so it must
     * be set before setProductInfoBeaconListener or setNotificationsProvider.
     */
    public void setNotificationRegionListener(CCVNotificationRegion.CCVNotificationRegionListener notificationRegionListener) {
        this.notificationRegionListener = notificationRegionListener;
    }

    public void setProductInfoBeaconListener(CCVProductInfoBeacon.CCVProductInfoBeaconListener productInfoBeaconListener) {
        this.productInfoBeaconListener = productInfoBeaconListener;
        setupListener();
    }

    public void setNotificationsProvider(NotificationsProvider notificationsProvider) {
        this.notificationsProvider = notificationsProvider;
        setupListener();
    }

    /**
     * Product beacons always receive the current listener, even a null one. Regions are updated
     * only once a region listener is set, and each then also gets the current provider.
     */
    private void setupListener() {
        if( productInfoBeacons != null ) {
            for (CCVProductInfoBeacon beacon : productInfoBeacons) {
                beacon.setCCVProductInfoBeaconListener(productInfoBeaconListener);
            }
        }
        if( notificationRegionListener != null ) {
            for (CCVNotificationRegion region : notificationRegions) {
                region.setListener(notificationRegionListener);
                region.setNotificationsProvider(notificationsProvider);
            }
        }
    }

    /**
     * Log regions come first, then notification regions, then the ranging region, with one
     * Estimote Region per configured region.
     */
    public List<Region> getRegionsToMonitor() {

        List<CCVBeaconRegion> regionsToMonitor = new ArrayList<>();
        regionsToMonitor.addAll(logBeaconRegions);
        regionsToMonitor.addAll(notificationRegions);
        regionsToMonitor.add(rangingBeaconRegion);

        List<Region> regions = new ArrayList<>();
        for( CCVBeaconRegion beaconRegion : regionsToMonitor ) {
            regions.add(beaconRegion.createEstimoteRegion());
        }

        return regions;
    }

    private List<String> getCCVBeaconDescriptions() {
        if( ccvBeaconDescriptions == null ) {
            ccvBeaconDescriptions = new ArrayList<>();
            // Keeps the same order as productInfoBeacons.
            for( CCVBeacon beacon : productInfoBeacons ) {
                ccvBeaconDescriptions.add(beacon.getCCVBeaconDescription());
            }
        }

        return ccvBeaconDescriptions;
    }

    /**
     * Checks the cached description list first, then scans for the beacon. Descriptions are
     * lowercase, so callers should pass keys built by CCVBeacon's helpers.
     */
    public CCVBeacon getCCVBeaconWithCCVBeaconDescription(String ccvBeaconDescription) {
        List<String> descriptions = getCCVBeaconDescriptions();
        if( descriptions.contains(ccvBeaconDescription)  ) {
            return getBeaconWithCCVBeaconDescriptionInList(ccvBeaconDescription, productInfoBeacons);
        }
        return null;
    }

    /**
     * Linear scan that returns the first beacon with an equal description, or null if none
     * matches. It accepts a list of any CCVBeacon subtype.
     */
    public CCVBeacon getBeaconWithCCVBeaconDescriptionInList(String ccvBeaconDescription, List<? extends CCVBeacon> beacons) {
        for( CCVBeacon beacon : beacons ) {
            if(beacon.getCCVBeaconDescription().equals(ccvBeaconDescription)) {
                return beacon;
            }
        }
        return null;
    }

    /**
     * Checks the ranging region, then log regions, then notification regions, using each region's
     * equals against the Estimote Region. The first match wins, and null means the region is not
     * configured.
     */
    public CCVBeaconRegion getCCVBeaconRegionForEstimoteRegion(Region region) {
        if( rangingBeaconRegion.equals(region) ) {
            return rangingBeaconRegion;
        }

        for( CCVBeaconRegion logBeaconRegion : logBeaconRegions ) {
            if( logBeaconRegion.equals(region) ) return logBeaconRegion;
        }

        for( CCVNotificationRegion notificationRegion : notificationRegions ) {
            if( notificationRegion.equals(region) ) return notificationRegion;
        }

        return null;
    }
}
