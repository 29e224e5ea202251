/*
 * Shows the welcome page, where one button starts login and the other skips it, and each tap is
 * forwarded to the listener set on attach.
 */
package com.solnoza.ccvexchange.fragments.login;

import butterknife.Bind;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.views.CCVButton;

public class WelcomeFragment extends BaseLoginFlowPagerFragment {

    @Bind(R.id.button_login) CCVButton loginButton;
    @Bind(R.id.button_skip) CCVButton skipButton;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_welcome;
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // While attached the listener is non-null, because attaching throws otherwise.
        loginButton.setClickHandler(empty -> {listener.onStartLogin();});

        skipButton.setClickHandler(empty -> {listener.onSkipLogin();});
    }
}
