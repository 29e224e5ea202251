/*
 * Binds HomeFragment's six home tiles to their views and sends a click on each to the matching
 * handler, on top of the loading layout bound by BaseFragment's binder. unbind undoes the field
 * assignments.
 */
package com.solnoza.ccvexchange.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.views.CCVHomeTileLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so loadingLayout is bound before the tiles, matching the order used in unbind.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the layout lacks this id, so fragment_home must contain every
    // tile. The message names both the field and the click handler it feeds.
    view = finder.findRequiredView(source, R.id.ccv_home_tile_top_left, "field 'tileTopLeft' and method 'onTileTopLeftClicked'");
    target.tileTopLeft = finder.castView(view, R.id.ccv_home_tile_top_left, "field 'tileTopLeft'");
    // DebouncingOnClickListener drops a repeat click that comes right after one it has just
    // handled, so a quick double tap fires the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is the fragment captured when bind ran, so the handler called is on that
        // instance.
        target.onTileTopLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ccv_home_tile_top_right, "field 'tileTopRight' and method 'onTileTopRightClicked'");
    target.tileTopRight = finder.castView(view, R.id.ccv_home_tile_top_right, "field 'tileTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTileTopRightClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ccv_home_tile_center_left, "field 'tileCenterLeft' and method 'onTileCenterLeftClicked'");
    target.tileCenterLeft = finder.castView(view, R.id.ccv_home_tile_center_left, "field 'tileCenterLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTileCenterLeftClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ccv_home_tile_center_right, "field 'tileCenterRight' and method 'onTileCenterRightClicked'");
    target.tileCenterRight = finder.castView(view, R.id.ccv_home_tile_center_right, "field 'tileCenterRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTileCenterRightClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ccv_home_tile_bottom_left, "field 'tileBottomLeft' and method 'onTileBottomLeftClicked'");
    target.tileBottomLeft = finder.castView(view, R.id.ccv_home_tile_bottom_left, "field 'tileBottomLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTileBottomLeftClicked();
      }
    });
    // Only the field and the listener are set here. Whether this tile shows login or account is
    // decided later by HomeFragment.setupTiles.
    view = finder.findRequiredView(source, R.id.ccv_home_tile_bottom_right, "field 'tileBottomRight' and method 'onTileBottomRightClicked'");
    target.tileBottomRight = finder.castView(view, R.id.ccv_home_tile_bottom_right, "field 'tileBottomRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTileBottomRightClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears loadingLayout through the base binder before the tile fields.
    super.unbind(target);

    // Only fields are cleared; the click listeners set in bind are left on the views.
    target.tileTopLeft = null;
    target.tileTopRight = null;
    target.tileCenterLeft = null;
    target.tileCenterRight = null;
    target.tileBottomLeft = null;
    target.tileBottomRight = null;
  }
}
