/*
 * Beacon carrying a distance threshold from JSON for subclasses to compare against; it is 0.0 when
 * the key is absent.
 */
package com.solnoza.ccvexchange.models.beacons.beacons;

import com.google.gson.annotations.SerializedName;

public class CCVMoreInfoBeacon extends CCVBeacon {

    @SerializedName("maxDistanceForAction")
    protected double maxDistanceForAction;

    public double getMaxDistanceForAction() {
        return maxDistanceForAction;
    }
}
