/*
 * Connects a ContactPersonViewHolder to its views: bind finds the required name view in source,
 * casts it and stores it in textViewName, then sends clicks on the root layout to onItemClicked.
 * unbind clears only the stored text view.
 */
package com.solnoza.ccvexchange.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnoza.ccvexchange.R;

public class ContactPersonViewHolder$$ViewBinder<T extends ContactPersonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source; the quoted string names the member
    // in that error message.
    view = finder.findRequiredView(source, R.id.textview_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textview_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.layout_root, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textViewName = null;
  }
}
