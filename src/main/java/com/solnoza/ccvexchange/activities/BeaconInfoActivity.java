/*
 * Shows BeaconInfoFragment in the content container of activity_beacon_info. It reports the
 * IBEACON_INFO screen through BaseActivity's tracking, which runs inside super.onCreate before the
 * fragment is added.
 */
package com.solnoza.ccvexchange.activities;

import android.os.Bundle;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.fragments.beaconinfo.BeaconInfoFragment;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;

public class BeaconInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: it sets the content view, which has to contain layout_content_container
        // before the fragment is committed.
        super.onCreate(savedInstanceState);

        CCVFragmentBuilder
                .with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragmentClass(BeaconInfoFragment.class)
                .commit();
    }

    // region: PUBLIC METHODS ==========================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_beacon_info;
    }

    // endregion

    // region: GA HELPER METHODS =======================================================================================

    @Override
    protected GATrackingScreen getTrackingScreen() {
        // Any value other than NONE makes BaseActivity send a screen view.
        return GATrackingScreen.IBEACON_INFO;
    }

    // endregion
}
