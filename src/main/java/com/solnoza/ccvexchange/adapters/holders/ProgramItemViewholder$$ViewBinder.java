/*
 * Connects a ProgramItemViewholder to its views: bind finds and casts the title and description
 * views into the target's fields and sends clicks on the view with id layour_root to onClicked.
 * unbind clears the two text view fields.
 */
package com.solnoza.ccvexchange.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnoza.ccvexchange.R;

public class ProgramItemViewholder$$ViewBinder<T extends ProgramItemViewholder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.textview_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.textview_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.textview_description, "field 'descriptionTextView'");
    // The layout must contain a view with id layour_root, or findRequiredView fails while binding.
    view = finder.findRequiredView(source, R.id.layour_root, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listener stays attached to the root view.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
