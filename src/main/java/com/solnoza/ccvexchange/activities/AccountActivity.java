/*
 * Hosts the account screen: onCreate places AccountFragment in the content container, and the
 * activity answers callbacks from both AccountFragment and UpdateUserFragment. Editing the profile
 * reads the stored current user and pushes an UpdateUserFragment onto the back stack. A successful
 * update writes the new user back to preferences and pops that fragment. Logging out finishes the
 * activity with RESULT_OK and the logout extra set to true, so the caller can react.
 */
package com.solnoza.ccvexchange.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.networking.AccountFragment;
import com.solnoza.ccvexchange.fragments.user.UpdateUserFragment;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;
import com.solnoza.ccvexchange.models.ContactPerson;

public class AccountActivity extends BaseActivity implements AccountFragment.AccountFragmentListener, UpdateUserFragment.UpdateUserFragmentListener {

    /**
     * Key of the boolean extra in the result intent; only onLogout sets it, and always to true.
     */
    public static final String EXTRA_LOGOUT = "logout";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CCVFragmentBuilder
                .with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragmentClass(AccountFragment.class)
                .commit();
    }

    // region: PUBLIC METHODS ==========================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_account;
    }

    // endregion

    // region: ACCOUNTFRAGMENTLISTENER METHODS =========================================================================

    @Override
    public void onEditCurrentUserProfile() {
        ContactPerson currentUser = PreferencesHelper.getCurrentUser(this);
        // With no stored user there is nothing to edit, so the activity closes instead of opening
        // the editor.
        if (currentUser == null) {
            finish();
        } else {
            showEditProfileFragment(currentUser);
        }
    }

    private void showEditProfileFragment(ContactPerson currentUser) {
        String currentUserIdentifier = currentUser.getJpurseIdentifier();
        // The editor receives only the jpurse identifier, not the whole ContactPerson.
        UpdateUserFragment fragment = UpdateUserFragment.newInstance(currentUserIdentifier);
        // Added to the back stack so that popBackStack in onUserUpdated, or the Back button,
        // returns to AccountFragment.
        CCVFragmentBuilder
                .with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragment(fragment)
                .setAddToBackStack(true)
                .commit();
    }

    // endregion

    // region: UPDATEUSERFRAGMENTLISTENER METHODS ======================================================================


    @Override
    public void onUserUpdated(UserVO userVO) {
        // The stored user is replaced before the pop, so any later
        // PreferencesHelper.getCurrentUser call returns the updated data.
        PreferencesHelper.setCurrentUser(this, ContactPerson.contactPersonFromUser(userVO));
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onLogout() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_LOGOUT, true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
