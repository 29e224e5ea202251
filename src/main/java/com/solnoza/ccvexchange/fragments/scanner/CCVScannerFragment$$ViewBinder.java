/*
 * Binds the scanner layout's instruction text, camera preview and graphic overlay onto the
 * fragment after the base binder's views, and nulls all three on unbind. Each lookup is required,
 * so a missing id makes bind fail with the quoted field name in its message.
 */
package com.solnoza.ccvexchange.fragments.scanner;

import android.view.View;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment$$ViewBinder;

public class CCVScannerFragment$$ViewBinder<T extends CCVScannerFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.textview_instruction, "field 'textViewInstruction'");
    target.textViewInstruction = finder.castView(view, R.id.textview_instruction, "field 'textViewInstruction'");
    view = finder.findRequiredView(source, R.id.camera_source_preview, "field 'preview'");
    target.preview = finder.castView(view, R.id.camera_source_preview, "field 'preview'");
    view = finder.findRequiredView(source, R.id.graphic_overlay, "field 'graphicOverlay'");
    target.graphicOverlay = finder.castView(view, R.id.graphic_overlay, "field 'graphicOverlay'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.textViewInstruction = null;
    target.preview = null;
    target.graphicOverlay = null;
  }
}
