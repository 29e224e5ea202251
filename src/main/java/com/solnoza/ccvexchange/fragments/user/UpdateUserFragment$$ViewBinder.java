/*
 * Binds UpdateUserFragment's form layout and empty placeholder to their views and routes clicks on
 * the submit button to onSubmitClicked. Unbind runs the base unbind first and then clears both
 * view fields.
 */
package com.solnoza.ccvexchange.fragments.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment$$ViewBinder;
import com.solnoza.ccvexchange.views.UserFormLayout;

public class UpdateUserFragment$$ViewBinder<T extends UpdateUserFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.user_form_layout, "field 'userFormLayout'");
    target.userFormLayout = finder.castView(view, R.id.user_form_layout, "field 'userFormLayout'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    // The empty placeholder is kept as a plain View, so no cast is needed.
    target.viewEmpty = view;
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onSubmitClicked'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap leads to one onSubmitClicked call; the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSubmitClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.userFormLayout = null;
    target.viewEmpty = null;
  }
}
