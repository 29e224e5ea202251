/*
 * Shows a showcase product's local HTML page and intercepts one link in it. newInstance puts the
 * page URL into the arguments through the base class's createBundle, and adds the product id.
 * onCreate reads the id back, and both the tracking screen and the keep-me-in-touch tracking use
 * it. When the page follows a URL ending in keep-me-in-touch, the load is cancelled and a Snackbar
 * answers instead, with tracking only for a logged-in user. Any other URL goes to the base class.
 */
package com.solnoza.ccvexchange.fragments.showcases;

import android.os.Bundle;
import android.support.design.widget.Snackbar;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.fragments.html.LocalHtmlFragment;
import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;

public class ShowcaseDetailFragment extends LocalHtmlFragment {

    private static final String EXTRA_SHOWCASE_PRODUCT_ID = "showcaseProductId";
    private static final String KEEP_ME_IN_TOUCH_URL = "keep-me-in-touch";

    private String showcaseProductId;

    public static ShowcaseDetailFragment newInstance(String productId, String url) {
        ShowcaseDetailFragment fragment = new ShowcaseDetailFragment();
        Bundle args = createBundle(url, GATrackingScreen.NONE);
        args.putString(EXTRA_SHOWCASE_PRODUCT_ID, productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(EXTRA_SHOWCASE_PRODUCT_ID)) {
            // The id is stored before super.onCreate runs, so it is already set for anything the
            // base class does while creating; it stays null when no id was passed.
            showcaseProductId = arguments.getString(EXTRA_SHOWCASE_PRODUCT_ID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected GATrackingScreen getTrackingScreen() {
        GATrackingScreen trackingScreen = GATrackingScreen.PRODUCT_DETAIL;
        // Each call sets this fragment's product id as the suffix on the PRODUCT_DETAIL constant
        // and then returns that same constant.
        trackingScreen.setSuffix(showcaseProductId);
        return trackingScreen;
    }

    @Override
    protected boolean handleShouldOverrideUrlLoading(String url) {
        // Only the end of the URL is compared, so both a bare keep-me-in-touch link and a full
        // address ending in /keep-me-in-touch are caught; returning true stops the page from
        // loading that URL.
        if (url.endsWith(KEEP_ME_IN_TOUCH_URL)) {
            handleKeepMeInTouchClicked();
            return true;
        } else {
            return super.handleShouldOverrideUrlLoading(url);
        }
    }

    private void handleKeepMeInTouchClicked() {
        int messageRes;
        // A null current user counts as not logged in: nothing is tracked and only the
        // not-logged-in message is shown, still as a long Snackbar.
        if (PreferencesHelper.getCurrentUser(getContext()) != null) {
            CCVExchangeGAHelper.trackKeepMeInTouchForProductId(getActivity().getApplication(), showcaseProductId);
            messageRes = R.string.product_detail_keep_me_in_touch_message;
        } else {
            messageRes = R.string.product_detail_keep_me_in_touch_not_logged_in_message;
        }
        Snackbar.make(rootView, messageRes, Snackbar.LENGTH_LONG).show();
    }
}
