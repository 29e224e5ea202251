/*
 * Pairs each home screen tile with a title string and an icon drawable. HomeFragment gives one
 * constant to each of its six tile views, choosing LOGIN or ACCOUNT for the bottom-right tile by
 * whether a current user is stored.
 */
package com.solnoza.ccvexchange.enums;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.solnoza.ccvexchange.R;

/**
 * Represents tiles displayed on home screen
 */
public enum CCVHomeTile {
    SWOWCASES(R.string.showcases, R.drawable.ic_showcases),
    PROGRAM(R.string.program, R.drawable.ic_program),
    LOCATION(R.string.location, R.drawable.ic_location),
    NETWORKING(R.string.networking, R.drawable.ic_networking),
    BEACONS(R.string.beacons, R.drawable.ic_beacons),
    /**
     * LOGIN and ACCOUNT share one icon and differ only in their title.
     */
    LOGIN(R.string.login, R.drawable.ic_account),
    ACCOUNT(R.string.account, R.drawable.ic_account);

    @StringRes
    private int title;
    @DrawableRes
    private int icon;

    CCVHomeTile(@StringRes int title, @DrawableRes int icon) {
        this.title = title;
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
