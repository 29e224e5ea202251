/*
 * Shows the home screen as six tiles and turns each tile click into a navigation request on the
 * hosting activity's listener. setupViews fills the tiles from CCVHomeTile once the views are
 * bound. refresh repeats that so the bottom-right tile can switch between login and account after
 * the stored current user changes. Clicks do nothing while no listener is attached.
 */
package com.solnoza.ccvexchange.fragments;

import android.content.Context;

import butterknife.Bind;
import butterknife.OnClick;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.CCVHomeTile;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.interfaces.HomeFragmentListener;
import com.solnoza.ccvexchange.views.CCVHomeTileLayout;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.ccv_home_tile_top_left)
    CCVHomeTileLayout tileTopLeft;
    @Bind(R.id.ccv_home_tile_top_right)
    CCVHomeTileLayout tileTopRight;
    @Bind(R.id.ccv_home_tile_center_left)
    CCVHomeTileLayout tileCenterLeft;
    @Bind(R.id.ccv_home_tile_center_right)
    CCVHomeTileLayout tileCenterRight;
    @Bind(R.id.ccv_home_tile_bottom_left)
    CCVHomeTileLayout tileBottomLeft;
    @Bind(R.id.ccv_home_tile_bottom_right)
    CCVHomeTileLayout tileBottomRight;

    private HomeFragmentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements HomeFragmentListener. Otherwise it
        // stays null and every tile click does nothing.
        if (context instanceof HomeFragmentListener) {
            listener = (HomeFragmentListener) context;
        }
    }

    @Override
    protected GATrackingScreen getTrackingScreen() {
        // Makes BaseFragment report the Home screen name during onCreate.
        return GATrackingScreen.HOME;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setupTiles();
    }

    private void setupTiles() {
        tileTopLeft.setCcvHomeTile(CCVHomeTile.SWOWCASES);
        tileTopRight.setCcvHomeTile(CCVHomeTile.PROGRAM);
        tileCenterLeft.setCcvHomeTile(CCVHomeTile.LOCATION);
        tileCenterRight.setCcvHomeTile(CCVHomeTile.NETWORKING);
        tileBottomLeft.setCcvHomeTile(CCVHomeTile.BEACONS);

        // With no stored user the tile shows login; with any stored user it shows account.
        if (PreferencesHelper.getCurrentUser(tileBottomRight.getContext()) == null) {
            tileBottomRight.setCcvHomeTile(CCVHomeTile.LOGIN);
        } else {
            tileBottomRight.setCcvHomeTile(CCVHomeTile.ACCOUNT);
        }
    }

    /**
     * Refresh tiles, e.g. after the current user has changed
     */
    public void refresh() {
        // Uses the bound tile fields, so call refresh only between onCreateView and onDestroyView;
        // after unbind the fields are null.
        setupTiles();
    }

    @OnClick(R.id.ccv_home_tile_top_left)
    public void onTileTopLeftClicked() {
        // Each handler follows the same pattern: one listener call, skipped when no listener is
        // set.
        if (listener != null) {
            listener.onShowShowcases();
        }
    }

    @OnClick(R.id.ccv_home_tile_top_right)
    public void onTileTopRightClicked() {
        if (listener != null) {
            listener.onShowProgram();
        }
    }

    @OnClick(R.id.ccv_home_tile_center_left)
    public void onTileCenterLeftClicked() {
        if (listener != null) {
            listener.onShowLocation();
        }
    }

    @OnClick(R.id.ccv_home_tile_center_right)
    public void onTileCenterRightClicked() {
        if (listener != null) {
            listener.onShowNetworking();
        }
    }

    @OnClick(R.id.ccv_home_tile_bottom_left)
    public void onTileBottomLeftClicked() {
        if (listener != null) {
            listener.onShowBeaconsInfo();
        }
    }

    @OnClick(R.id.ccv_home_tile_bottom_right)
    public void onTileBottomRightClicked() {
        if (listener != null) {
            // Dispatches by the tile currently shown rather than by reading the stored user again.
            // The action therefore matches what the user sees, even if the user changed without a
            // refresh.
            if (tileBottomRight.getCcvHomeTile() == CCVHomeTile.LOGIN) {
                listener.onLogIn();
            } else if (tileBottomRight.getCcvHomeTile() == CCVHomeTile.ACCOUNT) {
                listener.onShowAccount();
            }
        }
    }
}
