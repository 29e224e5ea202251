/*
 * Displays an HTML file from the app's assets in a LocalHtmlFragment, with an optional toolbar
 * title. Callers build the extras with createBundle, and onCreate reads the path and title into
 * fields. onCreate then calls createLocalHtmlFragment, a hook that subclasses override to supply
 * their own fragment type. Because the fields are filled before that call, overrides can rely on
 * localUrl.
 */
package com.solnoza.ccvexchange.activities;

import android.os.Bundle;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.html.LocalHtmlFragment;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;

public class LocalHTMLActivity extends BaseActivity {

    // region: VARIABLES ===============================================================================================

    protected String localUrl;
    private String title;

    // endregion

    // region: CONSTANTS & STATICS =====================================================================================
    private static final String EXTRA_LOCAL_URL = "localUrl";
    private static final String EXTRA_TITLE = "title";
    // endregion


    // region: SUPER METHODS ===========================================================================================

    protected static Bundle createBundle(String htmlFilePathInAssets, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LOCAL_URL, htmlFilePathInAssets);
        bundle.putString(EXTRA_TITLE, title);

        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, localUrl stays null and the fragment receives a null path.
            localUrl = bundle.getString(EXTRA_LOCAL_URL, null);
            // A missing title key gives a non-null default, so the toolbar check below passes
            // whenever extras exist.
            title = bundle.getString(EXTRA_TITLE, "");
        }

        LocalHtmlFragment fragment = createLocalHtmlFragment();
        // This check lets an override return null, in which case no fragment is added.
        if (fragment != null) {
            CCVFragmentBuilder
                    .with(this)
                    .setLayoutContainer(R.id.layout_content_container)
                    .setFragment(fragment)
                    .commit();
        }

        // title is null only when the intent carried no extras.
        if ((title != null) && (toolbar != null)) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
        }

    }

    // endregion

    // region: PUBLIC METHODS ==========================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_html;
    }

    protected LocalHtmlFragment createLocalHtmlFragment() {
        return LocalHtmlFragment.newInstance(localUrl);
    }

    // endregion
}
