/*
 * Lets a fragment put its own click listener and button type on the floating action button owned
 * by its activity. The constructor decides once whether the fragment sits directly inside a
 * ViewPager and belongs to a FABOwner activity. Such a fragment updates the button only when its
 * page is visible. Any other fragment updates it on every call to handleOnResume.
 */
package com.solnoza.ccvexchange.helpers;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewParent;

import com.solnoza.ccvexchange.enums.CCVFabType;
import com.solnoza.ccvexchange.interfaces.FABClickListener;
import com.solnoza.ccvexchange.interfaces.FABOwner;
import com.solnoza.ccvexchange.views.CCVFloatingActionButton;

public class FABFragmentHelper {
    private Fragment fragment;
    private FABClickListener fabClickListener;
    private CCVFabType fabType;
    /**
     * Set only in the constructor, so the root view's parent is checked only then; a view that is
     * re-parented later keeps the first result.
     */
    private boolean isChildOfViewPager = false;

    //region FABFragmentHelper methods

    public FABFragmentHelper(Fragment fragment, View fragmentRootView, CCVFabType fabType) {
        this.fragment = fragment;
        this.fabType = fabType;

        if (fragmentRootView != null) {
            ViewParent parentView = fragmentRootView.getParent();
            // The ViewPager parent and the FABOwner activity are both required; without either,
            // the fragment is handled as a standalone one.
            if (parentView != null && parentView instanceof ViewPager) {
                Activity activity = this.fragment.getActivity();
                if (activity != null && activity instanceof FABOwner) {
                    isChildOfViewPager = true;
                }
            }
        }
    }

    public void setFabClickListener(FABClickListener fabClickListener) {
        this.fabClickListener = fabClickListener;
    }

    /**
     * For a ViewPager page, only the page whose userVisibleHint is true takes the button.
     * Neighbouring pages that the pager keeps resumed off screen therefore do not overwrite it.
     */
    public void handleOnResume(boolean userVisibleHint) {
        if (isChildOfViewPager && userVisibleHint) {
            // this is a child of ViewPager - setup FAB only if fragment is currently active
            updateActivityFab();
        } else if (!isChildOfViewPager) {
            // fragment is not a child of ViewPager, setup FAB
            updateActivityFab();
        }
    }

    /**
     * Standalone fragments ignore this call, because handleOnResume already updates the button for
     * them.
     */
    public void handleSetMenuVisibility(boolean visible) {
        if (visible && isChildOfViewPager) {
            updateActivityFab();
        }
    }
    //endregion

    //region FABFragmentHelper private methods

    private void updateActivityFab() {
        // The listener is handed to the owner even when getFAB returns null, and a null listener
        // is passed on as it is.
        if (fragment != null) {
            Activity activity = fragment.getActivity();
            if (activity != null && activity instanceof FABOwner) {
                FABOwner owner = (FABOwner) activity;
                owner.setFabClickListener(fabClickListener);
                CCVFloatingActionButton fab = owner.getFAB();
                if (fab != null) {
                    fab.setFabType(fabType);
                }
            }
        }
    }

    //endregion
}
