/*
 * Sets up NetworkingActivity for ButterKnife. The base binder runs first, then this binder looks
 * up each view here by id, and unbind undoes the field assignments in the same order.
 */
package com.solnoza.ccvexchange.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;

/**
 * Binds the tab layout and pager after the base toolbar and FAB, and passes each text change of
 * the search field to onSearchTextChanged.
 */
public class NetworkingActivity$$ViewBinder<T extends NetworkingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The search field is looked up only to attach the watcher and is not stored, so unbind has no
    // field to clear for it and the watcher stays on the view.
    view = finder.findRequiredView(source, R.id.edittext_search, "method 'onSearchTextChanged'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // p0 is the field's whole current text, so each edit sends the full search string to the
        // activity.
        target.onSearchTextChanged(p0);
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only these two fields are nulled here; the base unbind has already cleared its own views.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
