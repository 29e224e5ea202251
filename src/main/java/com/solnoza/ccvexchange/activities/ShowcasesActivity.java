/*
 * Hosts the showcases screen. On creation it puts the showcase list fragment into the content
 * container. The list can ask it to bring up the scanner fragment on the back stack. Choosing a
 * showcase in the list and scanning a showcase's QR code both lead to the same detail screen,
 * opened by product id. After a back press the options menu is rebuilt, because the visible
 * fragment may have changed.
 */
package com.solnoza.ccvexchange.activities;

import android.content.Intent;
import android.os.Bundle;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.fragments.showcases.ShowcaseScannerFragment;
import com.solnoza.ccvexchange.fragments.showcases.ShowcasesFragment;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;
import com.solnoza.ccvexchange.models.Showcase;

public class ShowcasesActivity extends BaseActivity implements ShowcasesFragment.ShowcaseFragmentListener, ShowcaseScannerFragment.ShowcaseScannerListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each creation commits the list fragment into the content container that the activity
        // layout provides.
        CCVFragmentBuilder.with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragmentClass(ShowcasesFragment.class)
                .commit();

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_showcases;
    }

    @Override
    protected GATrackingScreen getTrackingScreen() {
        return GATrackingScreen.SHOWCASES;
    }

    @Override
    public void startShowcasesScanner() {
        // Added to the back stack, so a back press returns from the scanner to the list, and
        // onBackPressed then refreshes the menu.
        CCVFragmentBuilder.with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragmentClass(ShowcaseScannerFragment.class)
                .setAddToBackStack(true)
                .commit();
    }

    @Override
    public void didScanShowcaseQRCode(ShowcaseScannerFragment scannerFragment, Showcase showcase) {
        openShowcaseDetails(showcase);
    }

    @Override
    public void onOpenShowcase(Showcase showcase) {
        openShowcaseDetails(showcase);
    }

    /**
     * Both the list and the scanner route here, and only the showcase's product id is handed to
     * the detail activity.
     */
    private void openShowcaseDetails(Showcase showcase) {
        Intent intent = ShowcaseDetailActivity.createIntent(this, showcase.getProductId());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the super call so the menu is rebuilt for whichever fragment is left showing
        // once the scanner is popped.
        invalidateOptionsMenu();
    }
}
