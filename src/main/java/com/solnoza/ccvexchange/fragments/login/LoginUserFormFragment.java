/*
 * Reuses the user update form as a login step. It fills the form with the login flow helper's
 * current user and reports a finished update to the LoginFlowListener found on attach, taken from
 * the context or the parent fragment.
 */
package com.solnoza.ccvexchange.fragments.login;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.solnoza.ccvexchange.fragments.user.UpdateUserFragment;
import com.solnoza.ccvexchange.helpers.LoginFlowHelper;
import com.solnoza.ccvexchange.interfaces.LoginFlowListener;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;

public class LoginUserFormFragment extends UpdateUserFragment {

    protected LoginFlowListener listener;

    @Override
    public int getLayoutResourceId() {
        return super.getLayoutResourceId();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        UserVO loginUser = LoginFlowHelper.getInstance().getUser();

        // The form reloads when the page is shown with no user yet, or when the held user no
        // longer equals the helper's. For example, a second lookup that returns a different user
        // refreshes the fields, but a null helper user never replaces a loaded one.
        if ((menuVisible && user == null) ||
            (user != null && loginUser != null && !user.equals(loginUser))) {
            user = LoginFlowHelper.getInstance().getUser();
            refreshUserFormWithUser();
        }
    }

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
    }

    @Override
    protected void handleUserUpdated(UserVO updatedUser) {
        if (listener != null) {
            listener.onUserUpdated(updatedUser);
        }
    }
}
