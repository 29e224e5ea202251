/*
 * Binds LocalHtmlFragment's webView field to the view with id webview after the base binder runs,
 * and nulls that field again on unbind.
 */
package com.solnoza.ccvexchange.fragments.html;

import android.view.View;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment$$ViewBinder;

public class LocalHtmlFragment$$ViewBinder<T extends LocalHtmlFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
  }
}
