/*
 * Supplies the login flow pages to a view pager, one fragment per LoginFlowPagerFragment constant
 * in declaration order. Each fragment is created once in the constructor by calling newInstance on
 * the class that its constant returns. getItem hands back these same instances rather than
 * building new ones.
 */
package com.solnoza.ccvexchange.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.solnoza.ccvexchange.enums.LoginFlowPagerFragment;
import com.solnoza.ccvexchange.fragments.BaseFragment;

public class LoginFlowViewPagerAdapter extends FragmentStatePagerAdapter {

    private final LoginFlowPagerFragment[] loginFlowPagerFragments;

    private BaseFragment[] baseFragments;

    public LoginFlowViewPagerAdapter(FragmentManager fm) {
        super(fm);
        loginFlowPagerFragments = LoginFlowPagerFragment.values();
        initializeFragments();
    }

    private void initializeFragments() {
        // If creating a fragment throws, the loop stops, so that slot and all later ones stay
        // null, and the error is only logged.
        baseFragments = new BaseFragment[loginFlowPagerFragments.length];
        try {
            for (int i = 0; i < baseFragments.length; i++) {
                baseFragments[i] = loginFlowPagerFragments[i].getFragment().newInstance();
            }
        } catch (InstantiationException e) {
            Log.e(this.getClass().getSimpleName(), "Error instantiating BaseLoginFlowPagerFragment");
        } catch (IllegalAccessException e) {
            Log.e(this.getClass().getSimpleName(), "Error loading BaseLoginFlowPagerFragments");
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions follow the enum order, and getCount gives their range.
        return baseFragments[position];
    }

    @Override
    public int getCount() {
        return baseFragments.length;
    }

}
