/*
 * Binds ContactPersonDetailsFragment's user form and add-to-favourites button, and routes taps on
 * that button through a debouncing listener to onAddToFavouritesClicked. unbind nulls both fields
 * after the base binder's cleanup.
 */
package com.solnoza.ccvexchange.fragments.networking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment$$ViewBinder;
import com.solnoza.ccvexchange.views.CCVButton;
import com.solnoza.ccvexchange.views.UserFormLayout;

public class ContactPersonDetailsFragment$$ViewBinder<T extends ContactPersonDetailsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.user_form_layout, "field 'userFormLayout'");
    target.userFormLayout = finder.castView(view, R.id.user_form_layout, "field 'userFormLayout'");
    // One lookup serves both the field and the click handler because the same view carries both
    // bindings, which is why the description names a field and a method.
    view = finder.findRequiredView(source, R.id.button_add_to_favourites, "field 'buttonAddToFavourites' and method 'onAddToFavouritesClicked'");
    target.buttonAddToFavourites = finder.castView(view, R.id.button_add_to_favourites, "field 'buttonAddToFavourites'");
    // Debouncing drops a second tap that follows right after the first, so a quick double tap
    // calls onAddToFavouritesClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddToFavouritesClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.userFormLayout = null;
    target.buttonAddToFavourites = null;
  }
}
