/*
 * Records an analytics event for a nearby product when a product info beacon is reported, once per
 * change of product. Nothing happens unless ActiveActivityHolder has a current activity. The last
 * handled beacon is kept, so repeated reports for the same product id are ignored until a beacon
 * with a different product id arrives.
 */
package com.solnoza.ccvexchange.beacons.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.holders.ActiveActivityHolder;
import com.solnoza.ccvexchange.models.beacons.beacons.CCVProductInfoBeacon;

public class CCVProductInfoBeaconsHelper implements CCVProductInfoBeacon.CCVProductInfoBeaconListener {

    /**
     * Last beacon that was tracked; null until the first one, so the first report always counts as
     * a new product.
     */
    private CCVProductInfoBeacon productInfoBeacon;
    private Application application;

    public CCVProductInfoBeaconsHelper(Application application) {
        this.application = application;
    }

    @Override
    public void showProductInfoForProductInfoBeacon(CCVProductInfoBeacon productInfoBeacon) {

        // Let's handle the beacon only when our app is showing on the screen.
        Activity currentActivity = ActiveActivityHolder.getInstance().getCurrentActiveActivity();
        if (currentActivity == null) {
            return;
        }

        boolean isNewProduct = false;
        if (this.productInfoBeacon == null || !this.productInfoBeacon.getProductId().equals(productInfoBeacon.getProductId())) {
            isNewProduct = true;
        }

        if (isNewProduct) {
            this.productInfoBeacon = productInfoBeacon;
            CCVExchangeGAHelper.trackNearbyProduct(application, productInfoBeacon.getProductId());
        }
    }

    private void vibrate() {
        Vibrator v = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrate for the given milliseconds
        v.vibrate(200);
    }
}
