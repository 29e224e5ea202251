/*
 * Starts with NetworkingScanFragment. Each scanned ContactPerson replaces it with a
 * ContactPersonDetailsFragment on the back stack, so Back returns to scanning. getTrackingScreen
 * is not overridden, so no screen view is tracked.
 */
package com.solnoza.ccvexchange.activities;

import android.os.Bundle;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.networking.ContactPersonDetailsFragment;
import com.solnoza.ccvexchange.fragments.networking.NetworkingScanFragment;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;
import com.solnoza.ccvexchange.models.ContactPerson;

public class NetworkingScanActivity extends BaseActivity implements NetworkingScanFragment.NetworkingScannerListener {

    // region: SUPER METHODS ===========================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CCVFragmentBuilder
                .with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragmentClass(NetworkingScanFragment.class)
                .commit();

    }

    // endregion

    // region: PUBLIC METHODS ==========================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_networking_scan;
    }

    // endregion

    // region: NETWORKINGSCANNERLISTENER METHODS =======================================================================

    @Override
    public void onContactPersonScanned(ContactPerson contactPerson) {

        // A new details fragment is made per scan, and each is pushed separately, so repeated
        // scans stack up and Back walks through them.
        ContactPersonDetailsFragment fragment = ContactPersonDetailsFragment.newInstance(contactPerson);
        CCVFragmentBuilder
                .with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragment(fragment)
                .setAddToBackStack(true)
                .commit();
    }

    // endregion
}
