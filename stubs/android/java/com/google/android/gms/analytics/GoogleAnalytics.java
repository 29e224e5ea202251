// Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms.analytics). The real one
// sends hits to Google's servers, which can't be reached here; this one hands out trackers that
// only write each hit to the log.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Process-wide entry point that makes trackers.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The tracker configuration resource is not read: a tracker that only logs needs none of it.
     */
    public Tracker newTracker(int configResId) {
        // The real one takes its tracking ID from it.
        return new Tracker();
    }
}
