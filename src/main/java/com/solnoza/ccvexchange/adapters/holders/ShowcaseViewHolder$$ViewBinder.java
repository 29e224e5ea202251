/*
 * Attaches ShowcaseViewHolder's title field and its row click for ButterKnife; unbind clears the
 * title.
 */
package com.solnoza.ccvexchange.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnoza.ccvexchange.R;

/**
 * Binds the title view and the row click of ShowcaseViewHolder; both ids must exist in
 * view_showcase_item or binding fails.
 */
public class ShowcaseViewHolder$$ViewBinder<T extends ShowcaseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.textview_title, "field 'titleTextView'");
    // The root layout is looked up only to attach the click listener and is not kept on the
    // holder.
    view = finder.findRequiredView(source, R.id.layout_root, "method 'onClicked'");
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap reports the showcase once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // The click listener stays on the row view; only the field is cleared.
    target.titleTextView = null;
  }
}
