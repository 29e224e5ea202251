/*
 * Location screen: starts with LocationFragment and handles its three requests. Public-transport
 * and parking info each open a LocalHtmlFragment for an asset page, tagged with its own tracking
 * screen and pushed onto the back stack, so Back returns to the location view. Directions hand a
 * geo: URI to whichever app views it.
 */
package com.solnoza.ccvexchange.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.fragments.html.LocalHtmlFragment;
import com.solnoza.ccvexchange.fragments.location.LocationFragment;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;
import com.solnoza.ccvexchange.utils.AssetsUtils;

public class LocationActivity extends BaseActivity implements LocationFragment.LocationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CCVFragmentBuilder
                .with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragmentClass(LocationFragment.class)
                .commit();
    }

    // region: PUBLIC METHODS ==========================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_location;
    }

    // endregion

    // region: GA HELPER METHODS =======================================================================================

    @Override
    protected GATrackingScreen getTrackingScreen() {
        return GATrackingScreen.LOCATION;
    }

    // endregion

    // region: LOCATIONLISTNER METHODS =================================================================================

    @Override
    public void onShowPublicTrafficInfo() {
        String localUrl = AssetsUtils.getPublicTransportHtmlFilePath();
        // The extra tracking screen lets the fragment report this sub-page separately from
        // LOCATION.
        LocalHtmlFragment fragment =
                LocalHtmlFragment.newInstance(localUrl, GATrackingScreen.LOCATION_PUBLIC_TRANSPORT);
        showFragment(fragment);
    }

    @Override
    public void onShowParkingInfo() {
        String localUrl = AssetsUtils.getParkingHtmlFilePath();
        LocalHtmlFragment fragment =
                LocalHtmlFragment.newInstance(localUrl, GATrackingScreen.LOCATION_PARKING);
        showFragment(fragment);
    }

    @Override
    public void onStartDirections() {
        // The query is a fixed literal, so directions always target the same place whatever the
        // user's state.
        Uri uri = Uri.parse("geo:0,0?q=51.587333,4.781830 (CCV Exchange)");

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The system picks the app that handles geo: URIs.
        startActivity(intent);
    }

    /**
     * Shared by both info pages; the back stack entry is what makes Back return to
     * LocationFragment.
     */
    private void showFragment(Fragment fragment) {
        CCVFragmentBuilder
                .with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragment(fragment)
                .setAddToBackStack(true)
                .commit();
    }


    // endregion
}
