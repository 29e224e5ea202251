/*
 * Hosts NetworkingAddContactFragment for adding a contact and reports the NETWORKING_ADD_CONTACT
 * screen. The activity closes as soon as the fragment reports a contact was added.
 */
package com.solnoza.ccvexchange.activities;

import android.os.Bundle;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.fragments.networking.NetworkingAddContactFragment;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;
import com.solnoza.ccvexchange.models.ContactPerson;

public class NetworkingAddContactActivity extends BaseActivity implements NetworkingAddContactFragment.NetworkingAddContactFragmentListener {

    // region: SUPER METHODS ===========================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first so the content container exists when the fragment is committed.
        super.onCreate(savedInstanceState);

        CCVFragmentBuilder
                .with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragmentClass(NetworkingAddContactFragment.class)
                .commit();
    }

    // endregion

    // region: PUBLIC METHODS ==========================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_networking_add_contact;
    }

    // endregion

    // region: GA HELPER METHODS =======================================================================================

    @Override
    protected GATrackingScreen getTrackingScreen() {
        return GATrackingScreen.NETWORKING_ADD_CONTACT;
    }

    // endregion

    // region: NETWORKINGADDCONTACTFRAGMENTLISTENER METHODS ============================================================

    @Override
    public void onContactPersonAdded(ContactPerson contactPerson) {
        // The added person is ignored and no result is set, so the caller receives Android's
        // default RESULT_CANCELED.
        finish();
    }

    // endregion
}
