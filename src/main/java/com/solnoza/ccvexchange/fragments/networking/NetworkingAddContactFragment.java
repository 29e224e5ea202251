/*
 * Scans a QR code to add another user as a favourite contact. A recognised code is reduced to a
 * jpurse identifier and checked locally against the current user and the existing favourites. It
 * is then looked up remotely through the injected UserService. A found user is turned into a
 * ContactPerson, saved as a favourite and reported to the host. Failures on this path end as a
 * Snackbar on the root view, including REST errors routed back through RestClientExceptionHelper.
 * Without camera permission the fragment backs out of the screen.
 */
package com.solnoza.ccvexchange.fragments.networking;

import android.app.Application;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;

import com.google.android.gms.vision.barcode.Barcode;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.fragments.scanner.CCVScannerFragment;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.helpers.RestClientExceptionHelper;
import com.solnoza.ccvexchange.jpurse.listeners.AsyncCallbackListener;
import com.solnoza.ccvexchange.jpurse.rest.RestClientException;
import com.solnoza.ccvexchange.jpurse.sdk.FindUserResponse;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;
import com.solnoza.ccvexchange.jpurse.services.UserService;
import com.solnoza.ccvexchange.models.ContactPerson;
import com.solnoza.ccvexchange.utils.ConnectivityUtils;

import javax.inject.Inject;

public class NetworkingAddContactFragment extends CCVScannerFragment implements RestClientExceptionHelper.RestClientExceptionHelperListener {
    @Inject
    UserService userService;

    private NetworkingAddContactFragmentListener listener;

    private RestClientExceptionHelper restClientExceptionHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NetworkingAddContactFragmentListener) {
            listener = (NetworkingAddContactFragmentListener) context;
        }
        // Created once and kept across later attaches, since it only holds this fragment as its
        // listener.
        if(restClientExceptionHelper == null) {
            restClientExceptionHelper = new RestClientExceptionHelper(this);
        }
    }

    @Override
    protected boolean hasDaggerInjection() {
        return true;
    }

    @Override
    protected int getInstructionTex() {
        return R.string.networking_add_contact_scan_instruction;
    }

    @Override
    protected void handleBarcodeRecognized(Barcode barcodeData) {
        // Checked first, so nothing is parsed or looked up while offline.
        if (!ConnectivityUtils.isNetworkAvailable(getContext())) {
            showError(R.string.no_connection_message);
        } else {
            String qrCode = barcodeData.displayValue;
            String jpurseIdentifier;
            // A code in the app's own QR format is reduced to its identifier; any other scanned
            // text is used unchanged as the identifier, so a code holding a bare identifier goes
            // straight to the checks.
            if (ContactPerson.isValidQRCode(qrCode)) {
                jpurseIdentifier = ContactPerson.getJpurseIdentifierFromQRCode(qrCode);
            } else {
                jpurseIdentifier = qrCode;
            }

            ContactPerson currentUser = PreferencesHelper.getCurrentUser(getContext());
            // Scanning one's own code is refused before the favourites check and before any
            // network call.
            if(currentUser != null && currentUser.getJpurseIdentifier().equals(jpurseIdentifier)) {
                showError(R.string.networking_add_contact_own_qrcode_message);
            } else if(NetworkingDataProvider.getInstance().hasFavouriteWithJpurseIdentifier(jpurseIdentifier)) {
                showError(R.string.networking_add_contact_already_added_person);
            } else {
                // Taken now: the answer may come after the screen was left and the fragment
                // detached.
                final Application application = getActivity().getApplication();
                userService.executeFindUser(jpurseIdentifier, new AsyncCallbackListener<FindUserResponse>() {
                    @Override
                    public void onTaskNotStarted() {

                    }

                    @Override
                    public void onSuccess(FindUserResponse response) {
                        // A successful response without a user adds nothing and shows no message.
                        if (response.getUser() != null) {
                            handleUserReceived(application, response.getUser());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof RestClientException) {
                            // Other throwable types end without a message; REST errors come back
                            // through onShowRestClientException with request code 1.
                            restClientExceptionHelper.handleRestClientException((RestClientException)throwable, 1);
                        }
                    }
                });
            }
        }
    }

    /**
     * Saves the person as a favourite before notifying the host, so the new entry already exists
     * when the host reacts. The person is saved even when the screen was left meanwhile.
     */
    private void handleUserReceived(Application application, UserVO user) {
        ContactPerson contactPerson = ContactPerson.contactPersonFromUser(user);

        NetworkingDataProvider.getInstance().addContactPersonToFavourites(application, application, contactPerson);

        // With no listener the favourite is still stored and only the host goes uninformed.
        if (listener != null) {
            listener.onContactPersonAdded(contactPerson);
        }
    }

    private void showError(@StringRes int errorMessageResId) {
        Snackbar.make(rootView, errorMessageResId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onShowRestClientException(@StringRes int errorMessageId, int requestCode) {
        showError(errorMessageId);
    }

    @Override
    protected void handleNoCameraPermission() {
        // getActivity() returns null once the fragment is detached, and the back press is then
        // skipped.
        if(getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public interface NetworkingAddContactFragmentListener {
        void onContactPersonAdded(ContactPerson contactPerson);
    }
}
