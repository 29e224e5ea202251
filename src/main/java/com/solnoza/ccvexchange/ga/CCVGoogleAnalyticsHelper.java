/*
 * Builds one Google Analytics hit per instance and sends it through the app's shared Tracker. A
 * caller gets a fresh builder from with, chains setters, then calls sendScreen or sendEvent.
 * Builders share nothing, so no field carries over between hits. Both send methods cast the stored
 * Application to CCVExchangeApplication to reach the tracker, so with must receive that
 * application.
 */
package com.solnoza.ccvexchange.ga;

import android.app.Application;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.solnoza.ccvexchange.CCVExchangeApplication;

import java.util.ArrayList;
import java.util.List;

public class CCVGoogleAnalyticsHelper {

    // Helper fields.
    private Application application;

    // Screen view / Event fields.
    private String trackingScreenName;
    private String eventCategory;
    private String eventAction;
    private String eventLabel;
    /**
     * Defaults to 1, so an event sent without setEventValue still reports a value of 1.
     */
    private long eventValue = 1;

    /**
     * Null entries are never added, so the send loops can call getIndex without a check.
     */
    private List<GACustomDimension> customDimensions = new ArrayList<>();

    public static CCVGoogleAnalyticsHelper with(Application application) {
        CCVGoogleAnalyticsHelper builder = new CCVGoogleAnalyticsHelper();
        builder.application = application;
        return builder;
    }

    public CCVGoogleAnalyticsHelper setTrackingScreenName(String trackingScreenName) {
        this.trackingScreenName = trackingScreenName;
        return this;
    }

    public CCVGoogleAnalyticsHelper setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
        return this;
    }

    public CCVGoogleAnalyticsHelper setEventAction(String eventAction) {
        this.eventAction = eventAction;
        return this;
    }

    public CCVGoogleAnalyticsHelper setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
        return this;
    }

    public CCVGoogleAnalyticsHelper setEventValue(long eventValue) {
        this.eventValue = eventValue;
        return this;
    }

    /**
     * A null argument is ignored, so callers can pass a dimension that may not exist yet. When two
     * dimensions share an index, both are set on the hit and the later one is applied last.
     */
    public CCVGoogleAnalyticsHelper addCustomDimension(GACustomDimension customDimension) {
        if (customDimension != null) customDimensions.add(customDimension);
        return this;
    }

    public void sendScreen() {
        Tracker tracker = ((CCVExchangeApplication) application).getGoogleAnalyticsTracker();

        // The screen name is set on the shared tracker rather than on this hit, so it stays for
        // later hits from that tracker until another name replaces it.
        if (trackingScreenName != null) {
            tracker.setScreenName(trackingScreenName);
        }

        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();

        if (customDimensions != null) {
            for (GACustomDimension customDimension : customDimensions) {
                screenViewBuilder.setCustomDimension(customDimension.getIndex(), customDimension.getValue());
            }
        }

        tracker.send(screenViewBuilder.build());
    }

    public void sendEvent() {
        Tracker tracker = ((CCVExchangeApplication) application).getGoogleAnalyticsTracker();
        HitBuilders.EventBuilder hitEventBuilder = new HitBuilders.EventBuilder();

        // Fields that were never set are left off the hit instead of being sent as null.
        if (eventCategory != null) hitEventBuilder.setCategory(eventCategory);
        if (eventAction != null) hitEventBuilder.setAction(eventAction);
        if (eventLabel != null) hitEventBuilder.setLabel(eventLabel);

        // The value is always set, so the default of 1 applies when no setter ran.
        hitEventBuilder.setValue(eventValue);

        if ( customDimensions != null) {
            for (GACustomDimension customDimension : customDimensions) {
                hitEventBuilder.setCustomDimension(customDimension.getIndex(), customDimension.getValue());
            }
        }

        tracker.send(hitEventBuilder.build());
    }
}
