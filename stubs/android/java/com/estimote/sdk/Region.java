// Stand-in for the Estimote SDK's Region (com.estimote.sdk), which is not available here: a beacon
// region given by proximity UUID and optional major and minor, compared by value.
package com.estimote.sdk;

import java.util.Objects;
import java.util.UUID;

/**
 * A beacon region: an identifier, a proximity UUID and a major and minor that may be null (any
 * value). Two regions with the same identifier, UUID, major and minor are equal.
 */
public class Region {

    private final String identifier;
    private final UUID proximityUUID;
    private final Integer major;
    private final Integer minor;

    public Region(String identifier, UUID proximityUUID, Integer major, Integer minor) {
        this.identifier = identifier;
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
    }

    public UUID getProximityUUID() {
        return proximityUUID;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Region)) return false;
        Region region = (Region) o;
        return Objects.equals(identifier, region.identifier)
                && Objects.equals(proximityUUID, region.proximityUUID)
                && Objects.equals(major, region.major)
                && Objects.equals(minor, region.minor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier, proximityUUID, major, minor);
    }

    @Override
    public String toString() {
        return "Region{identifier=" + identifier + ", proximityUUID=" + proximityUUID
                + ", major=" + major + ", minor=" + minor + "}";
    }
}
