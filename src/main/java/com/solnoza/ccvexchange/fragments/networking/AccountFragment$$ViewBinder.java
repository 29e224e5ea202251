/*
 * Connects AccountFragment's fields and click handlers to its inflated layout. bind looks up each
 * required view by id and casts the two field views into the target. It also installs debouncing
 * click listeners that forward taps on the edit-profile and logout buttons to the target's handler
 * methods. unbind clears the two fields after the base binder's cleanup, so the fragment keeps no
 * views once its layout is gone.
 */
package com.solnoza.ccvexchange.fragments.networking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment$$ViewBinder;
import com.solnoza.ccvexchange.views.QRCodeImageView;

public class AccountFragment$$ViewBinder<T extends AccountFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's bindings run before this class's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.textview_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textview_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.imageview_qrcode, "field 'imageViewQRCode'");
    target.imageViewQRCode = finder.castView(view, R.id.imageview_qrcode, "field 'imageViewQRCode'");
    view = finder.findRequiredView(source, R.id.button_edit_profile, "method 'onEditProfileClicked'");
    // DebouncingOnClickListener drops a second tap that arrives right after the first, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditProfileClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_logout, "method 'onLogoutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.textViewName = null;
    target.imageViewQRCode = null;
  }
}
