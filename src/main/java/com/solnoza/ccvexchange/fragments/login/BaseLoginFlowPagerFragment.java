/*
 * Gives each login pager page a LoginFlowListener that is resolved on attach, first from the host
 * context and otherwise from the parent fragment. Subclasses call it from their views while
 * attached, and it is cleared on detach.
 */
package com.solnoza.ccvexchange.fragments.login;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.interfaces.LoginFlowListener;

public abstract class BaseLoginFlowPagerFragment extends BaseFragment {

    protected LoginFlowListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof LoginFlowListener) {
            listener = (LoginFlowListener) context;
        } else {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment instanceof LoginFlowListener) {
                listener = (LoginFlowListener) parentFragment;
            }
        }

        // Throwing here turns a wrong host into an immediate crash rather than a null dereference
        // later in a subclass click handler.
        if (listener == null) {
            // make sure we have some sort of listener
            throw new RuntimeException("BaseLoginFlowPagerFragment.listeren is null!");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }
}
