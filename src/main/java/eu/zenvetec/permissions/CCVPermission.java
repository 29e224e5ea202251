/*
 * Pairs each runtime permission the app asks for with the request code used when asking for it.
 */
package eu.zenvetec.permissions;

import android.support.annotation.NonNull;

public enum CCVPermission {

    /**
     * The codes are qualified by the enum name because the constants come before the static
     * fields, and as compile-time constants their values are already set when the constructors
     * run.
     */
    CAMERA("android.permission.CAMERA", CCVPermission.REQUEST_CODE_CAMERA),
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION", CCVPermission.REQUEST_CODE_ACCESS_COARSE_LOCATION);

    /**
     * Each permission has its own code, so these values stay distinct.
     */
    public static final int REQUEST_CODE_CAMERA = 0x50;
    public static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 0x51;

    @NonNull
    private String androidPermissionName;
    private int requestCode;


    CCVPermission(@NonNull String androidPermissionName, int requestCode) {
        this.androidPermissionName = androidPermissionName;
        this.requestCode = requestCode;
    }

    @NonNull
    public String getAndroidPermissionName() {

        return androidPermissionName;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
