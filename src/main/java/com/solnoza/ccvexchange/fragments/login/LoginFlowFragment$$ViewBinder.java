/*
 * Binds and releases the view pager of the login flow screen. bind runs the parent binder first,
 * then finds the required view by id and casts it into the target field, and unbind clears that
 * field after the parent's unbind.
 */
package com.solnoza.ccvexchange.fragments.login;

import android.view.View;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment$$ViewBinder;
import com.solnoza.ccvexchange.views.CCVViewPager;

public class LoginFlowFragment$$ViewBinder<T extends LoginFlowFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.<CCVViewPager>castView(view, R.id.viewPager, "field 'viewPager'");

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.viewPager = null;

    }
}
