/*
 * Shows the program list and opens the chosen item: the id "klantcases" goes to ShowcasesActivity,
 * and any other id goes to ProgramItemActivity through its createIntent.
 */
package com.solnoza.ccvexchange.activities;

import android.content.Intent;
import android.os.Bundle;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.fragments.program.ProgramFragment;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;
import com.solnoza.ccvexchange.models.ProgramItem;

public class ProgramActivity extends BaseActivity implements ProgramFragment.ProgramFragmentListener {

    // region: SUPER METHODS ===========================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CCVFragmentBuilder
                .with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragmentClass(ProgramFragment.class)
                .commit();
    }

    // endregion

    // region: PUBLIC METHODS ==========================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_program;
    }

    // endregion

    // region: GA HELPER METHODS =======================================================================================

    @Override
    protected GATrackingScreen getTrackingScreen() {
        return GATrackingScreen.PROGRAM;
    }

    // endregion

    // region: PROGRAMFRAGMENTLISTENER METHODS =========================================================================

    @Override
    public void onOpenProgramItem(ProgramItem item) {

        Intent intent;
        // Exact, case-sensitive match on the item id.
        if (item.getItemId().equals("klantcases")) {
            intent = new Intent(this, ShowcasesActivity.class);
        } else {
            // ProgramItemActivity looks the id up again itself; the ProgramItem object is not
            // passed along.
            intent = ProgramItemActivity.createIntent(this, item.getItemId());
        }
        startActivity(intent);
    }

    // endregion
}
