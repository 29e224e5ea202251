/*
 * Base beacon identified by uuid, major and minor from JSON. Its lowercase "uuid:major:minor"
 * description serves as the lookup key, and the static helpers build the same key from an Estimote
 * Beacon so scanned beacons match configured ones.
 */
package com.solnoza.ccvexchange.models.beacons.beacons;

import com.estimote.sdk.Beacon;
import com.google.gson.annotations.SerializedName;

public class CCVBeacon {

    @SerializedName("id")
    private String beaconId;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("major")
    private Integer major;
    @SerializedName("minor")
    private Integer minor;

    private String ccvBeaconDescription;

    public CCVBeacon() {}

    /**
     * Computed on the first call and cached. For example, uuid "ABC", major 1 and minor 2 give
     * "abc:1:2", and null parts appear as "null".
     */
    public String getCCVBeaconDescription() {
        if( ccvBeaconDescription == null ) {
            ccvBeaconDescription = createCCVBeaconDescription(uuid, major, minor);
        }

        return ccvBeaconDescription;
    }


    public static String createCCVBeaconDescription(String uuid, Integer major, Integer minor) {
        String beaconDescription = uuid + ":" + major + ":" + minor;
        return beaconDescription.toLowerCase();
    }

    public static String createCCVBeaconDescriptionFromEstimoteBeacon(Beacon estimoteBeacon) {
        return createCCVBeaconDescription(estimoteBeacon.getProximityUUID().toString(),
                estimoteBeacon.getMajor(),
                estimoteBeacon.getMinor());
    }

    /**
     * Does nothing here; subclasses override it to react to ranging.
     */
    public void handleDidRangeEstimoteBeacon(Beacon estimoteBeacon) {

    }


}
