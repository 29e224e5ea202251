/*
 * Sends Google Analytics screen views and events through CCVGoogleAnalyticsHelper, using fixed
 * category and action strings. Each track method makes a fresh CCVGoogleAnalyticsHelper, sets a
 * category, an action, a label (a product id, beacon region id or identifier) and a value of 1,
 * attaches the shared JpurseIdentifier custom dimension and sends the hit. That dimension lives in
 * one static field that createJpurseIdentifierCustomDimension fills from the stored current user.
 * Until the field is filled, hits go out without the dimension, because addCustomDimension skips
 * null. trackEventRegistered refreshes the field before it sends, so the registration event and
 * every later hit carry the identifier that is stored at that moment.
 */
package com.solnoza.ccvexchange.ga;

import android.app.Application;
import android.content.Context;

import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.models.ContactPerson;

public class CCVExchangeGAHelper {

    /**
     * Each category and action string is passed unchanged into the hit fields, so changing a value
     * changes what is recorded for every later hit.
     */
    private static final String GA_EVENT_PRODUCT_DETAIL = "ProductDetail";
    private static final String GA_EVENT_TRACKING_ACTION_CLICK = "Click";

    /**
     * These actions tell how a product was reached. The show-product methods pair them with the
     * ShowProduct category, and trackNearbyProduct also uses Beacon with the NearbyProduct
     * category.
     */
    private static final String GA_EVENT_TRACKING_ACTION_BEACON = "Beacon";
    private static final String GA_EVENT_TRACKING_ACTION_CAMERA_SCAN = "CameraScan";

    private static final String GA_EVENT_TRACKING_ACTION_ENTER_BEACON_REGION = "EnterRegion";
    private static final String GA_EVENT_TRACKING_ACTION_EXIT_BEACON_REGION = "ExitRegion";

    private static final String GA_EVENT_TRACKING_ACTION_KEEP_ME_IN_TOUCH = "KeepMeInTouch";
    private static final String GA_EVENT_TRACKING_ACTION_SHOW_MORE_INFO_FOR_BEACON = "ShowMoreInfoForBeacon";
    private static final String GA_EVENT_TRACKING_ACTION_REGISTRATION_COMPLETED = "RegistrationCompleted";

    private static final String GA_EVENT_TRACKING_CATEGORY_REGISTRATION = "Registration";
    private static final String GA_EVENT_TRACKING_CATEGORY_BEACON_REGION = "BeaconRegion";
    private static final String GA_EVENT_TRACKING_CATEGORY_SHOW_PRODUCT = "ShowProduct";
    /**
     * trackNearbyProduct uses this as a category, not as an action.
     */
    private static final String GA_EVENT_TRACKING_NEARBY_PRUDUCT = "NearbyProduct";

    /**
     * The visitor-scanned and contact-added events share this category and differ only in their
     * action.
     */
    private static final String GA_EVENT_TRACKING_CATEGORY_NEWORKING = "Networking";
    private static final String GA_EVENT_TRACKING_ACTION_NETWORK_CONTACT_ADDED = "ContactPersonAdded";
    private static final String GA_EVENT_TRACKING_ACTION_NETWORK_QRCODE_SCANNED = "VisitorScanned";

    private static final String CUSTOM_DIMENSION_JPURSE_IDENTIFIER = "JPurseIdentifier";
    /**
     * Custom dimension slot 1; every hit that carries the dimension puts the user's
     * JpurseIdentifier at this index.
     */
    private static final int CUSTOM_DIMENSION_JPURSE_IDENTIFIER_INDEX = 1;

    /**
     * The field is static and shared by all track methods. It stays null until
     * createJpurseIdentifierCustomDimension finds a stored user, and it keeps its previous value
     * when a later call finds none.
     */
    private static GACustomDimension jpurseIdentifierCustomDimension;

    /**
     * Reads the current user from preferences and wraps its JpurseIdentifier as dimension slot 1.
     * With no stored user, the field is left as it was.
     */
    public static void createJpurseIdentifierCustomDimension(Context context) {
        ContactPerson currentUser = PreferencesHelper.getCurrentUser(context);
        if (currentUser != null) {
            jpurseIdentifierCustomDimension = new GACustomDimension(
                    CUSTOM_DIMENSION_JPURSE_IDENTIFIER_INDEX,
                    currentUser.getJpurseIdentifier()
            );
        }
    }

    /**
     * The screen name is set on the shared tracker before the hit is built; see
     * CCVGoogleAnalyticsHelper.sendScreen.
     */
    public static void trackScreen(Application application, String screenName) {
        CCVGoogleAnalyticsHelper.with(application).setTrackingScreenName(screenName)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendScreen();
    }

    /**
     * Example: productId "42" sends category ProductDetail, action KeepMeInTouch, label "42" and
     * value 1.
     */
    public static void trackKeepMeInTouchForProductId(Application application, String productId) {
        CCVGoogleAnalyticsHelper.with(application).setEventCategory(GA_EVENT_PRODUCT_DETAIL)
                .setEventAction(GA_EVENT_TRACKING_ACTION_KEEP_ME_IN_TOUCH).setEventLabel(productId).setEventValue(1L)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendEvent();
    }

    /**
     * The dimension is rebuilt first so that this hit already carries the stored user's
     * identifier. The label uses the identifier passed in, while the dimension uses the one read
     * from preferences.
     */
    public static void trackEventRegistered(Application application, String jpurseIdentifier) {
        createJpurseIdentifierCustomDimension(application);
        CCVGoogleAnalyticsHelper.with(application).setEventCategory(GA_EVENT_TRACKING_CATEGORY_REGISTRATION)
                .setEventAction(GA_EVENT_TRACKING_ACTION_REGISTRATION_COMPLETED).setEventLabel(jpurseIdentifier).setEventValue(1L)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendEvent();
    }

    /**
     * The enter and exit events share the BeaconRegion category and differ only by action, so one
     * region id gives a pair of events with the same label.
     */
    public static void trackEventEnterBeaconRegion(Application application, String beaconRegionId) {
        CCVGoogleAnalyticsHelper.with(application).setEventCategory(GA_EVENT_TRACKING_CATEGORY_BEACON_REGION)
                .setEventAction(GA_EVENT_TRACKING_ACTION_ENTER_BEACON_REGION).setEventLabel(beaconRegionId).setEventValue(1L)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendEvent();
    }

    public static void trackEventExitBeaconRegion(Application application, String beaconRegionId) {
        CCVGoogleAnalyticsHelper.with(application).setEventCategory(GA_EVENT_TRACKING_CATEGORY_BEACON_REGION)
                .setEventAction(GA_EVENT_TRACKING_ACTION_EXIT_BEACON_REGION).setEventLabel(beaconRegionId).setEventValue(1L)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendEvent();
    }

    /**
     * The three show-product methods differ only in their action: Click, Beacon or CameraScan.
     */
    public static void trackEventShowProductFromClick(Application application, String productId) {
        CCVGoogleAnalyticsHelper.with(application).setEventCategory(GA_EVENT_TRACKING_CATEGORY_SHOW_PRODUCT)
                .setEventAction(GA_EVENT_TRACKING_ACTION_CLICK).setEventLabel(productId).setEventValue(1L)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendEvent();
    }

    public static void trackEventShowProductFromBeacon(Application application, String productId) {
        CCVGoogleAnalyticsHelper.with(application).setEventCategory(GA_EVENT_TRACKING_CATEGORY_SHOW_PRODUCT)
                .setEventAction(GA_EVENT_TRACKING_ACTION_BEACON).setEventLabel(productId).setEventValue(1L)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendEvent();
    }

    public static void trackEventShowProductFromCameraScan(Application application, String productId) {
        CCVGoogleAnalyticsHelper.with(application).setEventCategory(GA_EVENT_TRACKING_CATEGORY_SHOW_PRODUCT)
                .setEventAction(GA_EVENT_TRACKING_ACTION_CAMERA_SCAN).setEventLabel(productId).setEventValue(1L)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendEvent();
    }

    /**
     * This uses the same action as trackEventShowProductFromBeacon but the category NearbyProduct,
     * so the two events are told apart by category.
     */
    public static void trackNearbyProduct(Application application, String productId) {
        CCVGoogleAnalyticsHelper.with(application).setEventCategory(GA_EVENT_TRACKING_NEARBY_PRUDUCT)
                .setEventAction(GA_EVENT_TRACKING_ACTION_BEACON).setEventLabel(productId).setEventValue(1L)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendEvent();
    }

    /**
     * The label is the scanned visitor's identifier. The sending user's own identifier goes in the
     * custom dimension when that dimension is set.
     */
    public static void trackNetworkingVisitorScanned(Application application, String visitorJpurseIdentifier) {
        CCVGoogleAnalyticsHelper.with(application).setEventCategory(GA_EVENT_TRACKING_CATEGORY_NEWORKING)
                .setEventAction(GA_EVENT_TRACKING_ACTION_NETWORK_QRCODE_SCANNED).setEventLabel(visitorJpurseIdentifier).setEventValue(1L)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendEvent();
    }

    public static void trackEventContactPersonAdded(Application application, String visitorJpurseIdentifier) {
        CCVGoogleAnalyticsHelper.with(application).setEventCategory(GA_EVENT_TRACKING_CATEGORY_NEWORKING)
                .setEventAction(GA_EVENT_TRACKING_ACTION_NETWORK_CONTACT_ADDED).setEventLabel(visitorJpurseIdentifier).setEventValue(1L)
                .addCustomDimension(jpurseIdentifierCustomDimension).sendEvent();
    }

}
