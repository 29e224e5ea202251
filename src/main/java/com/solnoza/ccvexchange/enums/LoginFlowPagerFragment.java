/*
 * Lists the pages of the login flow pager (welcome, card scan and user form), each paired with the
 * BaseFragment subclass that shows it.
 */
package com.solnoza.ccvexchange.enums;

import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.fragments.login.LoginScanFragment;
import com.solnoza.ccvexchange.fragments.login.LoginUserFormFragment;
import com.solnoza.ccvexchange.fragments.login.WelcomeFragment;

public enum LoginFlowPagerFragment {
    WELCOME(WelcomeFragment.class),
    SCAN_CARD(LoginScanFragment.class),
    USER_FORM(LoginUserFormFragment.class);

    /**
     * Holds a class, not an instance, so callers of getFragment create the fragment themselves.
     */
    private Class<? extends BaseFragment> fragment;

    LoginFlowPagerFragment(Class<? extends BaseFragment> fragment) {
        this.fragment = fragment;
    }

    public Class<? extends BaseFragment> getFragment() {
        return fragment;
    }
}
