/*
 * Holds a beacon region read from JSON and converts it to, or matches it against, an Estimote SDK
 * Region.
 */
package com.solnoza.ccvexchange.models.beacons.regions;

import com.estimote.sdk.Region;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class CCVBeaconRegion {
    @SerializedName("id")
    private String regionId;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("major")
    private Integer major;
    @SerializedName("minor")
    private Integer minor;

    public CCVBeaconRegion() {
    }

    public String getRegionId() {
        return regionId;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getMajor() {
        return major;
    }

    /**
     * UUID.fromString throws IllegalArgumentException if uuid is not in standard UUID form;
     * regionId becomes the Region identifier.
     */
    public Region createEstimoteRegion() {
        return new Region(regionId, UUID.fromString(uuid), major, minor);
    }

    /**
     * Overloads rather than overrides Object.equals: UUIDs match case-insensitively, and a null
     * major or minor acts as a wildcard.
     */
    public boolean equals(Region region) {
        String uuid = region.getProximityUUID().toString();
        return uuid.toLowerCase().equals(this.uuid.toLowerCase()) &&
                (major == null || major.equals(region.getMajor())) &&
                (minor == null || minor.equals(region.getMinor()));
    }
}
