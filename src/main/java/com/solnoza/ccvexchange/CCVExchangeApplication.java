/*
 * Sets up app-wide state when the process starts: a Dagger object graph from AndroidModule and
 * BaseModule, a static application context, an analytics custom dimension, beacon scanning, and an
 * activity lifecycle tracker. Activities reach the graph through getGraph. The analytics tracker
 * comes from getGoogleAnalyticsTracker, which builds it on first use.
 */
package com.solnoza.ccvexchange;

import android.app.Application;
import android.content.Context;

import com.estimote.sdk.EstimoteSDK;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.solnoza.ccvexchange.beacons.CCVBeaconManager;
import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.holders.ActiveActivityHolder;

import dagger.ObjectGraph;

public class CCVExchangeApplication extends Application {

    private ObjectGraph graph;

    /**
     * This is static so that getAppContext works from code that has no Context of its own. It
     * stays null until onCreate has run.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        graph = ObjectGraph.create(new AndroidModule(this), BaseModule.class);
        context = getApplicationContext();

        CCVExchangeGAHelper.createJpurseIdentifierCustomDimension(this);

        EstimoteSDK.enableDebugLogging(true);
        CCVBeaconManager.getInstance().setup(getApplicationContext(), this);

        registerActivityLifecycleCallbacks(ActiveActivityHolder.getInstance());
    }

    private Tracker googleAnalyticsTracker;

    /**
     * The method is synchronized so that concurrent first calls create a single tracker; later
     * calls return the cached one.
     */
    synchronized public Tracker getGoogleAnalyticsTracker() {
        if(googleAnalyticsTracker == null) {
            GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);
            googleAnalyticsTracker = googleAnalytics.newTracker(R.xml.global_tracker);
        }
        return googleAnalyticsTracker;
    }

    public ObjectGraph getGraph() {
        return graph;
    }

    public static Context getAppContext() {
        return context;
    }
}
