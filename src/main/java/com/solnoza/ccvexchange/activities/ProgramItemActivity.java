/*
 * A LocalHTMLActivity for one program item. createIntent looks up the item by id and, if found,
 * stores its asset HTML path, its name as the title, and the id. onCreate reads the id before
 * calling super.onCreate, because the base onCreate calls createLocalHtmlFragment. This class
 * overrides that hook to build a ProgramItemFragment from the id.
 */
package com.solnoza.ccvexchange.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solnoza.ccvexchange.dataprodiver.CCVExchangeDataProvider;
import com.solnoza.ccvexchange.fragments.html.LocalHtmlFragment;
import com.solnoza.ccvexchange.fragments.program.ProgramItemFragment;
import com.solnoza.ccvexchange.models.ProgramItem;
import com.solnoza.ccvexchange.utils.AssetsUtils;

public class ProgramItemActivity extends LocalHTMLActivity {

    // region: VARIABLES ===============================================================================================

    private String programItemId;

    // endregion

    // region: CONSTANTS & STATICS =====================================================================================

    private static final String EXTRA_PROGRAM_ITEM_ID = "programItemId";

    public static Intent createIntent(Context context, String programItemId) {

        Intent intent = new Intent(context, ProgramItemActivity.class);
        ProgramItem programItem = CCVExchangeDataProvider.getInstance().getProgramItemForId(programItemId);

        // An unknown id leaves the intent without extras, so the activity opens with a null path,
        // no title and a null id.
        if (programItem != null) {

            String htmlPath = AssetsUtils.programItemHtmlFilePathForProgramItemId(programItem.getItemId());
            Bundle bundle = createBundle(htmlPath, programItem.getItemName());

            // Stores the id the caller passed, which was the lookup key for programItem.
            bundle.putString(EXTRA_PROGRAM_ITEM_ID, programItemId);

            intent.putExtras(bundle);
        }

        return intent;
    }

    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(EXTRA_PROGRAM_ITEM_ID)) {
            programItemId = bundle.getString(EXTRA_PROGRAM_ITEM_ID);
        }

        // Must stay after the id is read; calling it earlier would build the fragment with a null
        // id.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LocalHtmlFragment createLocalHtmlFragment() {

        // localUrl has already been set by the base onCreate when this hook runs.
        return ProgramItemFragment.newInstance(programItemId, localUrl);
    }
}
