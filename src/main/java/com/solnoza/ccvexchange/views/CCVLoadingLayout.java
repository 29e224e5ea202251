/*
 * An overlay that shows itself and its progress bar only while its LoadingState is LOADING, and
 * hides both otherwise. The constructors inflate and bind the progress bar, then apply the initial
 * NOT_LOADING state, so the overlay starts hidden. setLoadingState stores the new state and
 * applies it at once.
 */
package com.solnoza.ccvexchange.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.LoadingState;

public class CCVLoadingLayout extends RelativeLayout {

    @Bind(R.id.progressbar)
    ProgressBar progressBar;

    private LoadingState state = LoadingState.NOT_LOADING;

    public CCVLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CCVLoadingLayout(Context context) {
        this(context, null);
    }

    public CCVLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        inflate(getContext(), R.layout.view_loading, this);
        ButterKnife.bind(this);
        // Applying the state here needs the bound progress bar, so this call must come after bind.
        updateForLoadingState();
    }

    public void setLoadingState(LoadingState state) {
        this.state = state;
        updateForLoadingState();
    }

    private void updateForLoadingState() {

        if (state == LoadingState.LOADING) {
            setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE, not GONE, keeps the overlay's space in its parent's layout. Any state
            // other than LOADING, null included, lands in this branch.
            setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
