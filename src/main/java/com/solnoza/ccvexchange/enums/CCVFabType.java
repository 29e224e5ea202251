/*
 * Pairs each floating action button kind with its drawable icon. FAB_TYPE_NONE is the default from
 * BaseFragment.getFabType and holds -1, which is not a resource id.
 */
package com.solnoza.ccvexchange.enums;

import android.support.annotation.DrawableRes;

import com.solnoza.ccvexchange.R;

/**
 * Used by {@link com.solnoza.ccvexchange.helpers.FABFragmentHelper}
 */
public enum CCVFabType {
    FAB_TYPE_ADD_PERSON(R.drawable.ic_person_add),
    FAB_TYPE_QRCODE(R.drawable.fab_qrcode_icon),
    FAB_TYPE_KEYBOARD(R.drawable.fab_keyboard_icon),
    FAB_TYPE_NONE(-1);

    @DrawableRes
    private int icon;

    CCVFabType(@DrawableRes int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }
}
