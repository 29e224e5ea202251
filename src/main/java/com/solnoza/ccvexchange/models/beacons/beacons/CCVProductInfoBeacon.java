/*
 * Product beacon that estimates its distance with Estimote Utils on each ranging callback. When
 * the estimate falls within maxDistanceForAction, it asks its listener, which BeaconConfig
 * assigns, to show the product's info.
 */
package com.solnoza.ccvexchange.models.beacons.beacons;

import android.util.Log;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.Utils;
import com.google.gson.annotations.SerializedName;

public class CCVProductInfoBeacon extends CCVMoreInfoBeacon {

    /**
     * Receives the beacon itself so the handler can read its product id and name.
     */
    public interface CCVProductInfoBeaconListener {
        void showProductInfoForProductInfoBeacon(CCVProductInfoBeacon productInfoBeacon);
    }

    @SerializedName("productId")
    private String productId;
    @SerializedName("productName")
    private String productName;

    private CCVProductInfoBeaconListener listener;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setCCVProductInfoBeaconListener(CCVProductInfoBeaconListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleDidRangeEstimoteBeacon(Beacon estimoteBeacon) {
        double accuracy = Utils.computeAccuracy(estimoteBeacon);
        Utils.Proximity proximity = Utils.computeProximity(estimoteBeacon);
        Log.i("CCV", "handleDidRangeEstimoteBeacon: " + accuracy + ", product: " +productName+", proximity: " + proximity);
        // For example, with a maximum of 1.5, an estimate of 0.8 triggers and 2.0 does not, while
        // non-positive estimates and a maximum of 0 never trigger. The listener fires on every
        // qualifying callback, not just once.
        if( accuracy > 0 && accuracy < this.maxDistanceForAction ) {
            if(this.listener != null) {
                this.listener.showProductInfoForProductInfoBeacon(this);
            }
        }
    }
}
