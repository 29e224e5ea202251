/*
 * Attaches click handlers to three buttons of LocationFragment's layout, each forwarding to the
 * fragment method of the same purpose. The fragment has no bound fields, so unbind only delegates
 * to the base binder.
 */
package com.solnoza.ccvexchange.fragments.location;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment$$ViewBinder;

public class LocationFragment$$ViewBinder<T extends LocationFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One local variable is reused for each lookup; only the listener is kept.
    view = finder.findRequiredView(source, R.id.button_public_traffic, "method 'onPublicTrafficClicked'");
    // ButterKnife's debouncing listener ignores further clicks until a reset it posts after the
    // first click has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPublicTrafficClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_parking, "method 'onParkingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onParkingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_directions, "method 'onDirectionsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDirectionsClicked();
      }
    });
  }

  /**
   * Nothing of this class is bound to fields, so there is nothing to clear here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
