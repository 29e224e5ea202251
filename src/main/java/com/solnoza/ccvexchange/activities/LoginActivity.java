/*
 * Runs the login flow and reports its outcome to the caller. onCreate resets the shared
 * LoginFlowHelper and clears the stored current user and the skipped flag, so each launch starts
 * logged out, then shows LoginFlowFragment. Completion stores the user, tracks the registration
 * and returns RESULT_OK with loginSuccess true and the user as JSON. Skipping stores the skipped
 * flag and returns loginSuccess false. Back goes first to the flow fragment; if the fragment does
 * not handle it, the user goes to the home screen and the caller gets no result.
 */
package com.solnoza.ccvexchange.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.login.LoginFlowFragment;
import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;
import com.solnoza.ccvexchange.helpers.LoginFlowHelper;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;
import com.solnoza.ccvexchange.models.ContactPerson;

public class LoginActivity extends BaseActivity implements LoginFlowFragment.LoginFlowFragmentListener {

    // region: CONSTANTS ===============================================================================================

    public static final String EXTRA_LOGIN_SUCCESS = "loginSuccess";
    public static final String EXTRA_CONTACT_PERSON = "contactPerson";

    // endregion

    // region: SUPER METHODS ===========================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the shared flow state before the fragment is shown, so a previous attempt cannot
        // leak into this one.
        LoginFlowHelper.getInstance().reset();

        PreferencesHelper.setCurrentUser(this, null);
        PreferencesHelper.setLoginSkipped(this, false);

        CCVFragmentBuilder.with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragmentClass(LoginFlowFragment.class)
                .commit();
    }

    // endregion

    // region: PUBLIC METHODS ==========================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    // endregion

    // region: LOGINFLOWFRAGMENTLISTENER METHODS =======================================================================

    @Override
    public void onLoginCompleted(UserVO user) {
        ContactPerson currentUser = ContactPerson.contactPersonFromUser(user);
        // When conversion gives null, nothing is stored or tracked and the result reports
        // loginSuccess false.
        if (currentUser != null) {
            PreferencesHelper.setCurrentUser(this, currentUser);
            CCVExchangeGAHelper.trackEventRegistered(getApplication(), currentUser.getJpurseIdentifier());
            finishWithCurrentUser(currentUser);
        } else {
            finishWithCurrentUser(null);
        }
    }

    @Override
    public void onLoginSkipped() {
        PreferencesHelper.setLoginSkipped(this, true);
        finishWithCurrentUser(null);
    }

    private void finishWithCurrentUser(ContactPerson currentUser) {
        Intent returnIntent = new Intent();
        // Success is derived from the user alone: true exactly when a user is passed.
        returnIntent.putExtra(EXTRA_LOGIN_SUCCESS, (currentUser != null));
        if (currentUser != null) {
            returnIntent.putExtra(EXTRA_CONTACT_PERSON, new Gson().toJson(currentUser));
        }
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    // endregion

    // region: ACTIVITY OVERRIDES ======================================================================================

    @Override
    public void onBackPressed() {
        // Found by tag; if the flow fragment is not there, normal Back handling applies.
        LoginFlowFragment fragment = (LoginFlowFragment) getFragmentOffClass(LoginFlowFragment.class);
        if (fragment != null) {
            boolean handled = fragment.handleBackButtonPressed();
            if (!handled) {
                // The activity is not finished here, so no result is delivered; the app just moves
                // to the home screen.
                exitApp();
            }
        } else {
            super.onBackPressed();
        }
    }

    // endregion
}
