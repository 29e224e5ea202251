package com.solnoza.ccvexchange.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.solnoza.ccvexchange.enums.NetworkingTabItem;
import com.solnoza.ccvexchange.fragments.BaseFragment;

/**
 * One page per NetworkingTabItem value, in enum order; all fragments are created once, up front.
 */
public class NetworkingViewPagerAdapter extends FragmentStatePagerAdapter {

    private final NetworkingTabItem[] networkingTabItems;

    private BaseFragment[] baseFragments;

    public NetworkingViewPagerAdapter(FragmentManager fm) {
        super(fm);
        networkingTabItems = NetworkingTabItem.values();
        initializeFragments();
    }

    private void initializeFragments() {
        baseFragments = new BaseFragment[networkingTabItems.length];
        try {
            for (int i = 0; i < baseFragments.length; i++) {
                // Each class is created through its no-argument constructor, as the login flow
                // pages are.
                baseFragments[i] = networkingTabItems[i].getFragment().newInstance();
            }
        } catch (InstantiationException e) {
            Log.e(this.getClass().getSimpleName(), "Error instantiating networking tab fragment");
        } catch (IllegalAccessException e) {
            Log.e(this.getClass().getSimpleName(), "Error loading networking tab fragments");
        }
    }

    @Override
    public Fragment getItem(int position) {
        return baseFragments[position];
    }

    @Override
    public int getCount() {
        return baseFragments.length;
    }

}
