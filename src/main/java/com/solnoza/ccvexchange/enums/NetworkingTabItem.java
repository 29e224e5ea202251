/*
 * Defines the networking tabs, visitors and favourite contacts, pairing each tab with the
 * BaseFragment subclass for its content, a tab icon and a title.
 */
package com.solnoza.ccvexchange.enums;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.fragments.networking.FavouriteContactsFragment;
import com.solnoza.ccvexchange.fragments.networking.VisitorsFragment;

/**
 * Networking tabs with their content fragment, icon and title
 */
public enum NetworkingTabItem {
    VISITORS(VisitorsFragment.class, R.drawable.ic_group, R.string.visitors),
    FAVOURITES(FavouriteContactsFragment.class, R.drawable.ic_grade, R.string.favourites);

    /**
     * Holds a class rather than an instance, so whoever builds the tab creates the fragment from
     * it.
     */
    private Class<? extends BaseFragment> fragment;
    /**
     * The icon and title are resource ids checked by the annotations, not loaded values; callers
     * resolve them against resources.
     */
    @DrawableRes
    private int icon;
    @StringRes
    private int title;

    NetworkingTabItem(Class<? extends BaseFragment> fragment, @DrawableRes int icon, @StringRes int title) {
        this.fragment = fragment;
        this.icon = icon;
        this.title = title;
    }

    public Class<? extends BaseFragment> getFragment() {
        return fragment;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }
}
