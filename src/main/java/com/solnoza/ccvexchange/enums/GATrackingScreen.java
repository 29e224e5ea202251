/*
 * Supplies the screen names sent to analytics tracking; a fragment whose screen is NONE is not
 * tracked by BaseFragment.
 */
package com.solnoza.ccvexchange.enums;

public enum GATrackingScreen {

    HOME("Home"),
    SHOWCASES("Showcases"),
    PROGRAM("Program"),
    LOCATION("Location"),
    /**
     * Built when the class initialises, while LOCATION's suffix is still null, so this becomes
     * "Location:public_transport".
     */
    LOCATION_PUBLIC_TRANSPORT(LOCATION.getScreenName()+":public_transport"),
    LOCATION_PARKING(LOCATION.getScreenName()+":parking"),
    NETWORKING("Networking"),
    NETWORKING_ADD_CONTACT("NetworkingAddContact"),
    IBEACON_INFO("IBeaconsInfo"),
    PRODUCT_DETAIL("ProductDetail:"),
    PROGRAM_ITEM("ProgramItem:"),
    NONE("");

    private String screenName;
    /**
     * Each enum constant is a single shared instance, so a suffix set here stays on that constant
     * for every later caller until it is replaced.
     */
    private String suffix;

    GATrackingScreen(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return (suffix == null) ? screenName : screenName + suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
