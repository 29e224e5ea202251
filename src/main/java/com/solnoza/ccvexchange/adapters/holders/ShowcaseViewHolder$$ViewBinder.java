package com.solnoza.ccvexchange.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;

/**
 * Binds the title view of ShowcaseViewHolder; the id must exist in view_showcase_item or binding
 * fails. The row click is set by the holder itself on its item view.
 */
public class ShowcaseViewHolder$$ViewBinder<T extends ShowcaseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.textview_title, "field 'titleTextView'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
  }
}
