/*
 * Binds and releases the two welcome screen buttons after the parent binder has done its part.
 * bind finds each required view by id, casts it to the button type and stores it in the target.
 * unbind nulls both fields, so the fragment holds no views once they are released.
 */
package com.solnoza.ccvexchange.fragments.login;

import android.view.View;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment$$ViewBinder;
import com.solnoza.ccvexchange.views.CCVButton;

public class WelcomeFragment$$ViewBinder<T extends WelcomeFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.button_login, "field 'loginButton'");
        target.loginButton = finder.<CCVButton>castView(view, R.id.button_login, "field 'loginButton'");
        view = finder.findRequiredView(source, R.id.button_skip, "field 'skipButton'");
        target.skipButton = finder.<CCVButton>castView(view, R.id.button_skip, "field 'skipButton'");

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.loginButton = null;
        target.skipButton = null;

    }
}
