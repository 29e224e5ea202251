/*
 * Binds a BaseFragment's optional loading layout to its view and clears it again; HomeFragment's
 * binder calls these methods before its own work.
 */
package com.solnoza.ccvexchange.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.views.CCVLoadingLayout;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when the layout has no R.id.layout_loading, so loadingLayout
    // may stay null.
    view = finder.findOptionalView(source, R.id.layout_loading, null);
    target.loadingLayout = finder.castView(view, R.id.layout_loading, "field 'loadingLayout'");
  }

  @Override public void unbind(T target) {
    target.loadingLayout = null;
  }
}
