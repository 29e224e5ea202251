/*
 * Binds BaseActivity's toolbar and fab fields from the given source and wires fab clicks to
 * onFabClicked; unbind clears both fields. Both lookups are optional, so a layout that lacks
 * either view leaves that field null instead of failing.
 */
package com.solnoza.ccvexchange.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnoza.ccvexchange.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findOptionalView(source, R.id.fab, null);
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    // The listener is attached only when a fab exists; DebouncingOnClickListener ignores rapid
    // repeat clicks.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onFabClicked();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.fab = null;
  }
}
