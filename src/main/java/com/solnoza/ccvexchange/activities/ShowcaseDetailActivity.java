/*
 * A LocalHTMLActivity for one showcase. createIntent looks up the showcase by product id and, if
 * found, stores its asset HTML path, its product name as the title, and the id. onCreate reads the
 * id before calling super.onCreate, because the base onCreate calls createLocalHtmlFragment. This
 * class overrides that hook to return a ShowcaseDetailFragment built from the id.
 */
package com.solnoza.ccvexchange.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solnoza.ccvexchange.dataprodiver.CCVExchangeDataProvider;
import com.solnoza.ccvexchange.fragments.html.LocalHtmlFragment;
import com.solnoza.ccvexchange.fragments.showcases.ShowcaseDetailFragment;
import com.solnoza.ccvexchange.models.Showcase;
import com.solnoza.ccvexchange.utils.AssetsUtils;

public class ShowcaseDetailActivity extends LocalHTMLActivity {

    // region: VARIABLES ===============================================================================================

    private String showcaseProductId;

    // endregion

    // region: CONSTANTS & STATICS =====================================================================================

    private static final String EXTRA_SHOWCASE_PRODUCT_ID = "showcaseProductId";

    public static Intent createIntent(Context context, String showcaseProductId) {

        Intent intent = new Intent(context, ShowcaseDetailActivity.class);
        Showcase showcase = CCVExchangeDataProvider.getInstance().getShowcaseForId(showcaseProductId);

        // An unknown id leaves the intent without extras, so the activity opens with a null path,
        // no title and a null id.
        if (showcase != null) {

            String htmlPath = AssetsUtils.showcaseHtmlFilePathForShowcaseId(showcase.getProductId());
            Bundle bundle = createBundle(htmlPath, showcase.getProductName());

            // Stores the id the caller passed, which was the lookup key for showcase.
            bundle.putString(EXTRA_SHOWCASE_PRODUCT_ID, showcaseProductId);

            intent.putExtras(bundle);
        }

        return intent;
    }

    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(EXTRA_SHOWCASE_PRODUCT_ID)) {
            showcaseProductId = bundle.getString(EXTRA_SHOWCASE_PRODUCT_ID);
        }

        // Must stay after the id is read; calling it earlier would give the fragment a null id.
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns null until onCreate has read the id from the extras, and also when the intent had no
     * id.
     */
    public String getShowcaseProductId() {
        return showcaseProductId;
    }

    @Override
    protected LocalHtmlFragment createLocalHtmlFragment() {

        // localUrl has already been set by the base onCreate when this hook runs.
        return ShowcaseDetailFragment.newInstance(showcaseProductId, localUrl);
    }
}
