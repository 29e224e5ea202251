package com.solnoza.ccvexchange.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnTextChanged;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.enums.NetworkingTabItem;
import com.solnoza.ccvexchange.interfaces.NetworkingListener;
import com.solnoza.ccvexchange.models.ContactPerson;

/**
 * Shows the networking tabs of NetworkingTabItem in a pager under a search field. The tab
 * fragments report back here through NetworkingListener and set the FAB through
 * FABFragmentHelper when their page is shown.
 */
public class NetworkingActivity extends BaseActivity implements NetworkingListener {

    // region: VARIABLES ===============================================================================================

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    // endregion

    // region: SUPER METHODS ===========================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // viewPager and tabLayout are used right after this and no bind happens here, so the base
        // onCreate must have bound them.
        super.onCreate(savedInstanceState);

        // One page per tab, in enum order, created from the enum's fragment class. The pages are
        // added to this activity's fragment manager, so their FAB helpers wait for their page to
        // be shown.
        final NetworkingTabItem[] tabItems = NetworkingTabItem.values();
        // FragmentStatePagerAdapter destroys pages that are off screen and later recreates them
        // through getItem with their saved state. A page can't rely on its fragment instance
        // living on.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragment.instantiate uses the no-argument constructor, so the tab fragments get
                // no arguments.
                return Fragment.instantiate(NetworkingActivity.this, tabItems[position].getFragment().getName());
            }

            @Override
            public int getCount() {
                return tabItems.length;
            }
        });
        // setupWithViewPager makes one tab per adapter page, so the adapter must be set first. The
        // loop below then fills in those tabs.
        tabLayout.setupWithViewPager(viewPager);

        // One tab per page, with the enum's icon and title.
        for (int i = 0; i < tabItems.length; i++) {
            // getTabAt(i) is non-null only because the tab count equals getCount, one per enum
            // value.
            tabLayout.getTabAt(i).setIcon(tabItems[i].getIcon()).setText(tabItems[i].getTitle());
        }
    }

    // endregion

    // region: PUBLIC METHODS ==========================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_networking;
    }

    // endregion

    // region: UI EVENTS ===============================================================================================

    /**
     * Every change of the search text goes to the provider, which passes it on to the observing
     * tab fragments.
     */
    @OnTextChanged(R.id.edittext_search)
    void onSearchTextChanged(CharSequence text) {
        // Each keystroke sends the whole current text. An empty field sends an empty string.
        NetworkingDataProvider.getInstance().applyFilter(text.toString());
    }

    // endregion

    // region: NETWORKINGLISTENER METHODS ==============================================================================

    @Override
    public void startAddContactToFavourites() {
        Intent intent = new Intent(this, NetworkingAddContactActivity.class);
        startActivity(intent);
    }

    @Override
    public void startNetworkingScanner() {
        Intent intent = new Intent(this, NetworkingScanActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShowContactPersonDetail(ContactPerson contactPerson) {
        Intent intent = ContactPersonActivity.createIntent(this, contactPerson);
        startActivity(intent);
    }

    // endregion

    // region: GA HELPER METHODS =======================================================================================

    @Override
    protected GATrackingScreen getTrackingScreen() {
        return GATrackingScreen.NETWORKING;
    }

    // endregion
}
