/*
 * Binds the visitors screen's swipe-refresh view onto the fragment after the parent binder has
 * bound its shared views, and nulls that field on unbind so the fragment keeps no reference to a
 * discarded view.
 */
package com.solnoza.ccvexchange.fragments.networking;

import android.view.View;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;

public class VisitorsFragment$$ViewBinder<T extends VisitorsFragment> extends BaseNetworkingTabFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no view with this id, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.swipeRefreshLayout = null;
  }
}
