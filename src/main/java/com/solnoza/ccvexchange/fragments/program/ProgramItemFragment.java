/*
 * Displays a local HTML page for one program item and reports it to tracking as the PROGRAM_ITEM
 * screen tagged with that item's id. newInstance stores the id alongside the base class's URL
 * arguments, and onCreate reads it back before calling super.
 */
package com.solnoza.ccvexchange.fragments.program;

import android.os.Bundle;

import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.fragments.html.LocalHtmlFragment;

public class ProgramItemFragment extends LocalHtmlFragment {

    private static final String EXTRA_PROGRAM_ITEM_ID = "programItemId";

    private String programItemId;

    public static ProgramItemFragment newInstance(String programItemId, String localUrl) {
        ProgramItemFragment fragment = new ProgramItemFragment();
        Bundle bundle = createBundle(localUrl, GATrackingScreen.NONE);
        bundle.putString(EXTRA_PROGRAM_ITEM_ID, programItemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ProgramItemFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(EXTRA_PROGRAM_ITEM_ID)) {
            programItemId = bundle.getString(EXTRA_PROGRAM_ITEM_ID);
        }
        // The id is read before super.onCreate so programItemId is already set if the base class
        // asks for the tracking screen during its own onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected GATrackingScreen getTrackingScreen() {
        GATrackingScreen screen = GATrackingScreen.PROGRAM_ITEM;
        // Enum constants are single shared instances, so this suffix stays on PROGRAM_ITEM until
        // the next call overwrites it.
        screen.setSuffix(programItemId);
        return screen;
    }
}
