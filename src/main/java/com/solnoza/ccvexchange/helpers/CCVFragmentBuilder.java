package com.solnoza.ccvexchange.helpers;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Fluent helper that puts a fragment into a container of an activity through the support
 * FragmentManager. The fragment is tagged with its class's simple name, which is what
 * BaseActivity.getFragmentOffClass looks it up by.
 */
public class CCVFragmentBuilder {

    // region: VARIABLES ===============================================================================================

    private final FragmentActivity activity;

    @IdRes
    private int layoutContainer;

    private Fragment fragment;

    private boolean addToBackStack;

    // endregion

    // region: CONSTRUCTORS ============================================================================================

    private CCVFragmentBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CCVFragmentBuilder with(FragmentActivity activity) {
        return new CCVFragmentBuilder(activity);
    }

    // endregion

    // region: PUBLIC METHODS ==========================================================================================

    public CCVFragmentBuilder setLayoutContainer(@IdRes int layoutContainer) {
        this.layoutContainer = layoutContainer;
        return this;
    }

    public CCVFragmentBuilder setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * The fragment is created here with its no-argument constructor, so it gets no arguments; use
     * setFragment for fragments built through a newInstance method.
     */
    public CCVFragmentBuilder setFragmentClass(Class<? extends Fragment> fragmentClass) {
        this.fragment = Fragment.instantiate(activity, fragmentClass.getName());
        return this;
    }

    /**
     * With true, Back (or a pop of the back stack) takes the fragment out again and brings back
     * what the container showed before.
     */
    public CCVFragmentBuilder setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    /**
     * Replaces whatever the container shows with the fragment.
     */
    public void commit() {
        // fragment is not checked here, so setFragment or setFragmentClass must come first. Two
        // classes with the same simple name in different packages share a tag.
        String tag = fragment.getClass().getSimpleName();

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes every fragment in the container, whatever its class.
        transaction.replace(layoutContainer, fragment, tag);
        if (addToBackStack) {
            // The back stack entry is named with the same tag, so popping by that name returns to
            // this point.
            transaction.addToBackStack(tag);
        }
        // The transaction runs later, so the tag lookup finds the fragment only after that. commit
        // throws if the activity has already saved its state.
        transaction.commit();
    }

    // endregion
}
