/*
 * Hosts the login flow as a paged sequence and is the listener that its pages report to. Starting
 * login moves to the next page. A scanned or typed card identifier is looked up through the user
 * service, and the flow advances when a user is found. A finished user update is passed up to the
 * host. Lookup failures come back through the exception helper to onShowRestClientException, which
 * picks its behaviour from the lookup's request code. Both the host listener and the helper are
 * set on attach.
 */
package com.solnoza.ccvexchange.fragments.login;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;

import butterknife.Bind;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.adapters.LoginFlowViewPagerAdapter;
import com.solnoza.ccvexchange.enums.LoadingState;
import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.helpers.LoginFlowHelper;
import com.solnoza.ccvexchange.helpers.RestClientExceptionHelper;
import com.solnoza.ccvexchange.interfaces.LoginFlowListener;
import com.solnoza.ccvexchange.jpurse.listeners.AsyncCallbackListener;
import com.solnoza.ccvexchange.jpurse.sdk.FindUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;
import com.solnoza.ccvexchange.jpurse.services.UserService;
import com.solnoza.ccvexchange.utils.ConnectivityUtils;
import com.solnoza.ccvexchange.views.CCVViewPager;

import javax.inject.Inject;

public class LoginFlowFragment extends BaseFragment implements LoginFlowListener, RestClientExceptionHelper.RestClientExceptionHelperListener{


    /**
     * These codes tag each lookup so that an error can be traced back to its input method, and
     * they only need to differ from each other.
     */
    private static final int REQUEST_CODE_FIND_USER_MANUAL_INPUT = 1;
    private static final int REQUEST_CODE_FIND_USER_FROM_QRCODE = 2;

    @Bind(R.id.viewPager)
    CCVViewPager viewPager;

    @Inject UserService userService;

    /**
     * This stays null when the host context doesn't implement the interface, and every use checks
     * for that, so skip and completion events are then dropped.
     */
    private LoginFlowFragmentListener listener;

    private RestClientExceptionHelper restClientExceptionHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof LoginFlowFragmentListener) {
            listener = (LoginFlowFragmentListener) context;
        }

        restClientExceptionHelper = new RestClientExceptionHelper(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_login_flow;
    }

    @Override
    protected boolean hasDaggerInjection() {
        return true;
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        viewPager.setAdapter(new LoginFlowViewPagerAdapter(getChildFragmentManager()));
        // Users can't swipe between pages; the pager moves only through goToNextStep,
        // goToPreviousStep and the back handler.
        viewPager.setIsScrollingEnabled(false);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setScrollDurationFactor(2.0);
    }

    @Override
    public void onStartLogin() {
        goToNextStep();
    }

    @Override
    public void onSkipLogin() {
        if (listener != null) {
            listener.onLoginSkipped();
        }
    }

    private void goToNextStep() {
        viewPager.goToNextFragment();
    }

    private void goToPreviousStep() {
        viewPager.goToPreviousFragment();
    }

    @Override
    public void onCardScanned(String cardIdentifier) {
        handleCardIdentifier(cardIdentifier, false);
    }

    @Override
    public void onCardNumberManuallyEntered(String cardIdentifier) {
        handleCardIdentifier(cardIdentifier, true);
    }

    /**
     * The request code comes from the input method. With no network, the no-connection message
     * takes the same path as a failed lookup, so the screen reacts as it would to a server error.
     * Otherwise loading is shown and the lookup starts, and every callback clears the loading
     * state first.
     */
    private void handleCardIdentifier(String cardIdentifier, boolean isManualInput) {
        final int requestCode;
        if (isManualInput) {
            requestCode = REQUEST_CODE_FIND_USER_MANUAL_INPUT;
        } else {
            requestCode = REQUEST_CODE_FIND_USER_FROM_QRCODE;
        }

        if (!ConnectivityUtils.isNetworkAvailable(getContext())) {
            onShowRestClientException(R.string.no_connection_message, requestCode);
        } else {
            setLoadingState(LoadingState.LOADING);
            userService.executeFindUser(
                    cardIdentifier,
                    new AsyncCallbackListener<FindUserResponse>() {
                        @Override
                        public void onSuccess(FindUserResponse response) {
                            setLoadingState(LoadingState.NOT_LOADING);
                            // A response without a user clears loading but leaves the pager on its
                            // current page. A found user is handed to the login flow helper before
                            // the pager advances.
                            if (response.getUser() != null) {
                                LoginFlowHelper.getInstance().handleUserVOReseived(response.getUser());
                                goToNextStep();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            setLoadingState(LoadingState.NOT_LOADING);
                            // A Throwable that is not an Exception only clears the loading state
                            // and shows nothing.
                            if (t instanceof Exception) {
                                restClientExceptionHelper.handleRestClientException(
                                        (Exception) t,
                                        requestCode
                                );
                            }
                        }

                        @Override
                        public void onTaskNotStarted() {
                            setLoadingState(LoadingState.NOT_LOADING);
                        }
                    }
            );
        }
    }

    @Override
    public void onUserUpdated(UserVO user) {
        if (user != null) {
            if (listener != null) {
                listener.onLoginCompleted(user);
            }
        }
    }

    @Override
    public void onShowRestClientException(@StringRes int errorMessage, int requestCode) {
        // A manual-input failure (code 1) steps the pager back one page before showing the
        // message, while a scan failure (code 2) only shows the message.
        if (requestCode == REQUEST_CODE_FIND_USER_FROM_QRCODE) {
            // stay on the scan step so the user can simply scan again
            Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_LONG).show();
        } else {
            goToPreviousStep();
            Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * On the first page this returns false, so the caller handles back itself. Otherwise it moves
     * back one page, for example from page 2 to page 1, and consumes the event.
     */
    public boolean handleBackButtonPressed() {
        if (viewPager.getCurrentItem() == 0) {
            return false;
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return true;
        }
    }

    /**
     * The host context implements this to learn whether login ended with a user or was skipped.
     */
    public interface LoginFlowFragmentListener {
        void onLoginCompleted(UserVO user);
        void onLoginSkipped();
    }
}
