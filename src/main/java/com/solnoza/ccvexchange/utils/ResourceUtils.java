package com.solnoza.ccvexchange.utils;

import android.content.Context;

public class ResourceUtils {

    /**
     * Looks up a string resource of the app by its name, e.g. "ccvnotification_7_title". Returns
     * null when the app has no string of that name.
     */
    public static String getString(Context context, String name) {
        // getIdentifier gives 0 for a name it doesn't know, and 0 is never a valid resource id.
        int resourceId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (resourceId == 0) {
            return null;
        }
        return context.getString(resourceId);
    }
}
