/*
 * Base for the app's fragments. On attach it can run dependency injection, on create it reports a
 * tracking screen, and then it inflates the subclass layout, binds views and calls setupViews.
 * Once the view exists it builds a helper for the floating action button from getFabType, passes
 * resume and visibility changes to it, and gets fab clicks back through onFabClicked. Subclasses
 * supply the layout id and override the hook methods to opt into injection, tracking, a fab or a
 * loading layout.
 */
package com.solnoza.ccvexchange.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solnoza.ccvexchange.CCVExchangeApplication;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.CCVFabType;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.enums.LoadingState;
import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.helpers.FABFragmentHelper;
import com.solnoza.ccvexchange.interfaces.FABClickListener;
import com.solnoza.ccvexchange.utils.KeyboardUtils;
import com.solnoza.ccvexchange.views.CCVLoadingLayout;

public abstract class BaseFragment extends Fragment implements FABClickListener {

    /**
     * Null when the subclass layout has no loading view; setLoadingState checks for that.
     */
    @Nullable
    @Bind(R.id.layout_loading)
    CCVLoadingLayout loadingLayout;

    protected View rootView;

    private FABFragmentHelper fabFragmentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so getActivity is normally set here. getTrackingScreen is called
        // before any view exists, so overrides must not rely on views.
        trackGAScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subclasses opt in by overriding hasDaggerInjection; the application object must be a
        // CCVExchangeApplication or the cast throws.
        if (hasDaggerInjection() && getActivity() != null) {
            // Field injection is done when the fragment is attached
            ((CCVExchangeApplication) getActivity().getApplication()).getGraph().inject(this);
        }
    }

    /**
     * Override this method in subclass to display a FAB
     */
    protected CCVFabType getFabType() {
        return CCVFabType.FAB_TYPE_NONE;
    }

    //region Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResourceId(), container, false);
        // Binding comes before setupViews so the bound fields are already set when subclasses use
        // them.
        ButterKnife.bind(this, rootView);

        setupViews();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fabFragmentHelper = new FABFragmentHelper(this, rootView, getFabType());
        fabFragmentHelper.setFabClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fabFragmentHelper != null) {
            fabFragmentHelper.handleOnResume(getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onViewCreated, when the helper does not exist yet,
        // so the null check is needed.
        if (fabFragmentHelper != null) {
            fabFragmentHelper.handleSetMenuVisibility(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields set by bind, so bound views must not be used after this point.
        ButterKnife.unbind(this);
    }
    //endregion

    /**
     * Handle all views setup here; called after the views are bound
     */
    protected void setupViews() {
    }

    public abstract int getLayoutResourceId();

    protected boolean hasDaggerInjection() {
        return false;
    }

    protected void setLoadingState(LoadingState loadingState) {
        if (loadingLayout != null) {
            loadingLayout.setLoadingState(loadingState);
        }
    }

    @Override
    public void onFabClicked() {
    }

    private void trackGAScreen() {
        GATrackingScreen gaTrackingScreen = getTrackingScreen();
        if (gaTrackingScreen != GATrackingScreen.NONE && getActivity() != null) {
            CCVExchangeGAHelper.trackScreen(getActivity().getApplication(), gaTrackingScreen.getScreenName());
        }
    }

    protected GATrackingScreen getTrackingScreen() {
        return GATrackingScreen.NONE;
    }

    protected void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getActivity());
    }
}
