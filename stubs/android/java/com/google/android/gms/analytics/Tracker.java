// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics). It sends nothing: each
// hit is written to the log (tag "GAv4") with its parameters, one line per hit.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Sends hits built by HitBuilders, each with the current screen name.
 */
public class Tracker {

    private static final String TAG = "GAv4";

    private String screenName;

    Tracker() {
    }

    /**
     * Kept for every later hit until set again.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Logs one line, e.g. "Hit: screen=Home {t=event, ec=Registration, ea=RegistrationCompleted, ...}".
     */
    public void send(Map<String, String> params) {
        Log.i(TAG, "Hit: screen=" + screenName + " " + params);
    }
}
