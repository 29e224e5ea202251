/*
 * Connects a HeaderViewHolder to its view: bind finds the required title view in source, casts it
 * and stores it in textViewTitle, and unbind sets that field back to null. No click handler is
 * attached.
 */
package com.solnoza.ccvexchange.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;

public class HeaderViewHolder$$ViewBinder<T extends HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textview_title, "field 'textViewTitle'");
  }

  @Override public void unbind(T target) {
    target.textViewTitle = null;
  }
}
