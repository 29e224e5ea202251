package com.solnoza.ccvexchange.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtils {

    /**
     * True when the system reports an active network that is connected; it does not check that the
     * server can actually be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no default network, getActiveNetworkInfo gives null. That case reports false
        // instead of throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
