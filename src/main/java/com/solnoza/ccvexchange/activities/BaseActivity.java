/*
 * Common base for the app's activities. onCreate inflates the layout a subclass names, reports a
 * screen view if the subclass gives a tracking screen, optionally injects dependencies, binds
 * views and installs the toolbar as an up-enabled action bar. Subclasses must implement
 * getLayoutResourceId and may override getTrackingScreen and hasDaggerInjection. They call
 * super.onCreate first, so toolbar and fab are bound before they use them. The class also owns the
 * floating action button and forwards its clicks to the FABClickListener last registered through
 * the FABOwner methods.
 */
package com.solnoza.ccvexchange.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnoza.ccvexchange.CCVExchangeApplication;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.interfaces.FABClickListener;
import com.solnoza.ccvexchange.interfaces.FABOwner;
import com.solnoza.ccvexchange.views.CCVFloatingActionButton;

public abstract class BaseActivity extends AppCompatActivity implements FABOwner {

    // region: VARIABLES ===============================================================================================

    @Nullable
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Nullable
    @Bind(R.id.fab)
    CCVFloatingActionButton fab;

    private FABClickListener fabClickListener;

    // endregion

    // region: SUPER METHODS ===========================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must exist before ButterKnife.bind, which looks up toolbar and fab
        // inside it.
        setContentView(getLayoutResourceId());

        // Runs on every onCreate, so a recreated activity, for example after rotation, tracks the
        // screen again.
        trackGAScreen();

        // Injection runs before view binding. The default is false, so only subclasses that
        // override it use the object graph, and the cast requires the Application to be a
        // CCVExchangeApplication.
        if (hasDaggerInjection()) {
            ((CCVExchangeApplication) getApplication()).getGraph().inject(this);
        }

        ButterKnife.bind(this);

        // Layouts without a toolbar skip the action bar setup entirely.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like Back, so fragments on the back stack pop before the
            // activity closes.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    // endregion

    // region: PUBLIC METHODS ==========================================================================================

    public abstract int getLayoutResourceId();

    /**
     * Looks up a fragment by a tag equal to the class's simple name, so it only finds fragments
     * added under that tag. It returns null when no such tag exists or when the tagged fragment is
     * of another type.
     */
    protected Fragment getFragmentOffClass(Class fragmentClass) {
        if (getSupportFragmentManager() != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getSimpleName());
            if (fragment != null && fragmentClass.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }


    protected boolean hasDaggerInjection() {
        return false;
    }

    /**
     * Sends the user to the home screen without finishing this activity.
     */
    protected void exitApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // endregion

    // region: UI EVENTS ===============================================================================================

    @Nullable
    @OnClick(R.id.fab)
    public void onFabClicked() {
        // Does nothing when no listener has been registered.
        if (fabClickListener != null) {
            fabClickListener.onFabClicked();
        }
    }

    // endregion

    // region: FABOWNER METHODS ========================================================================================


    @Override
    public CCVFloatingActionButton getFAB() {
        return fab;
    }

    @Override
    public void setFabClickListener(FABClickListener fabClickListener) {
        // Holds a single listener: a new call replaces the previous one, and passing null stops
        // forwarding.
        this.fabClickListener = fabClickListener;
    }


    // endregion

    // region: GA HELPER METHODS =======================================================================================

    private void trackGAScreen() {
        GATrackingScreen screen = getTrackingScreen();
        // NONE, the default from getTrackingScreen, suppresses tracking.
        if (screen != GATrackingScreen.NONE) {
            CCVExchangeGAHelper.trackScreen(getApplication(), screen.getScreenName());
        }
    }

    protected GATrackingScreen getTrackingScreen() {
        return GATrackingScreen.NONE;
    }

    // endregion
}
