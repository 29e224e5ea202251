/*
 * Loads a user by identifier, shows it in an editable form and sends the edited user to the user
 * service. The identifier comes from the arguments set by newInstance. On each resume, while no
 * user is loaded and an identifier exists, the fragment either shows the empty view when offline
 * or fetches the user. A successful fetch fills the form and hides the empty view. Submitting
 * validates the form and sends the edited user; on success the returned user goes to the host
 * through UpdateUserFragmentListener.
 */
package com.solnoza.ccvexchange.fragments.user;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.LoadingState;
import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.jpurse.listeners.AsyncCallbackListener;
import com.solnoza.ccvexchange.jpurse.sdk.FindUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UpdateUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;
import com.solnoza.ccvexchange.jpurse.services.UserService;
import com.solnoza.ccvexchange.utils.ConnectivityUtils;
import com.solnoza.ccvexchange.views.UserFormLayout;

import javax.inject.Inject;

public class UpdateUserFragment extends BaseFragment {

    public interface UpdateUserFragmentListener {
        void onUserUpdated(UserVO user);
    }

    private static final String EXTRA_USER_IDENTIFIER = "userIdentifier";

    @Inject
    UserService userService;

    @Bind(R.id.user_form_layout)
    UserFormLayout userFormLayout;

    @Bind(R.id.view_empty)
    View viewEmpty;

    private UpdateUserFragmentListener listener;

    /**
     * Null when the arguments carry no identifier; the fragment then never fetches and the form
     * gets no user.
     */
    protected String userIdentifier;

    /**
     * Set only by handleUserReceived, and null before the first successful fetch.
     */
    protected UserVO user;

    public static UpdateUserFragment newInstance(String userIdentifier) {
        UpdateUserFragment fragment = new UpdateUserFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_USER_IDENTIFIER, userIdentifier);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(EXTRA_USER_IDENTIFIER)) {
            // Read after super.onCreate; a missing key leaves userIdentifier null.
            userIdentifier = arguments.getString(EXTRA_USER_IDENTIFIER);
        }
    }

    @Override
    protected boolean hasDaggerInjection() {
        // Returning true asks the base class to inject this fragment, which is how userService
        // gets its value through the inject adapter.
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UpdateUserFragmentListener) {
            listener = (UpdateUserFragmentListener) context;
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_update_user;
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // On the first setup user is still null unless already loaded, since the fetch starts in
        // onResume; when the view is set up again with a user kept, this refills the form from it.
        userFormLayout.setUser(user);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fetch is tried again on every resume until one succeeds, for example after an offline
        // resume or an error, since user stays null until then. With no identifier the empty view
        // is hidden even though no user is loaded.
        if (user == null && userIdentifier != null) {
            if (!ConnectivityUtils.isNetworkAvailable(rootView.getContext())) {
                Snackbar.make(rootView, R.string.no_connection_message, Snackbar.LENGTH_LONG).show();
                viewEmpty.setVisibility(View.VISIBLE);
            } else {
                fetchUserForUserIdentifier();
            }
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_submit)
    public void onSubmitClicked() {
        // Nothing is sent when validation fails, or when no user was loaded (fetch not finished,
        // failed, offline or no identifier), as there is no user to update then.
        boolean isValid = userFormLayout.validateForm();
        if (isValid && user != null) {
            // The form writes into the loaded user, so its email is kept before the form is read.
            String loadedEmail = user.getEmail();
            UserVO updatedUser = userFormLayout.getUser();
            if (updatedUser.getEmail().equals(loadedEmail)) { //if user hasn't changed the emailAddress don't send it
                updatedUser.setEmail(null);
            }

            if (!ConnectivityUtils.isNetworkAvailable(getContext())) {
                Snackbar.make(rootView, R.string.no_connection_message, Snackbar.LENGTH_SHORT).show();
            } else {
                // Only a success reaches the host. An error shows the general error message; a task
                // that never started gives no message.
                userService.executeUpdateUser(updatedUser, new AsyncCallbackListener<UpdateUserResponse>() {
                    @Override
                    public void onTaskNotStarted() {
                    }

                    @Override
                    public void onSuccess(UpdateUserResponse result) {
                        // The returned user goes only to the host; this fragment's user field and
                        // form are not refreshed from it.
                        handleUserUpdated(result.getUser());
                    }

                    @Override
                    public void onError(Throwable t) {
                        Snackbar.make(rootView, R.string.jpurse_error_general, Snackbar.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private void fetchUserForUserIdentifier() {
        // Each of the three outcomes below resets the loading state, so the indicator is cleared
        // however the call ends.
        setLoadingState(LoadingState.LOADING);
        userService.executeFindUser(userIdentifier, new AsyncCallbackListener<FindUserResponse>() {
            @Override
            public void onSuccess(FindUserResponse result) {
                setLoadingState(LoadingState.NOT_LOADING);
                // A null response ends loading but leaves user null, so the next resume fetches
                // again.
                if (result != null) {
                    handleUserReceived(result.getUser());
                }
            }

            @Override
            public void onError(Throwable t) {
                // An error shows no message and leaves the empty view as it was.
                setLoadingState(LoadingState.NOT_LOADING);
            }

            @Override
            public void onTaskNotStarted() {
                setLoadingState(LoadingState.NOT_LOADING);
            }
        });
    }

    private void handleUserReceived(UserVO user) {
        this.user = user;

        // Covers the case where the empty view was shown, such as an offline resume followed by a
        // later resume whose fetch succeeds.
        viewEmpty.setVisibility(View.GONE);

        userFormLayout.setUser(this.user);
    }

    protected void refreshUserFormWithUser() {
        // Refills the form from the stored user without fetching; a null user is passed to the
        // form as it is.
        userFormLayout.setUser(user);
    }

    protected void handleUserUpdated(UserVO user) {
        // A host that doesn't implement the listener interface gets no notice of the update.
        if (listener != null) {
            listener.onUserUpdated(user);
        }
    }
}
