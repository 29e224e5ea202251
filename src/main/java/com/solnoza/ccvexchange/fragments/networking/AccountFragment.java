/*
 * Shows the signed-in user's name and a QR code built from their jpurse identifier. Both are
 * refreshed when the view is set up and again on every resume. The edit-profile and logout buttons
 * are reported to the host through AccountFragmentListener, which is only picked up when the
 * attaching context implements it. Logout asks for confirmation before the host is told.
 */
package com.solnoza.ccvexchange.fragments.networking;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.models.ContactPerson;
import com.solnoza.ccvexchange.utils.CCVAlertDialog;
import com.solnoza.ccvexchange.views.QRCodeImageView;

public class AccountFragment extends BaseFragment {
    @Bind(R.id.textview_name)
    TextView textViewName;
    @Bind(R.id.imageview_qrcode)
    QRCodeImageView imageViewQRCode;

    /**
     * Stays null when the host does not implement the interface; both button handlers check for
     * that, so taps then do nothing.
     */
    private AccountFragmentListener listener;

    public interface AccountFragmentListener {
        void onEditCurrentUserProfile();

        void onLogout();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AccountFragmentListener) {
            listener = (AccountFragmentListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows a user stored while another screen was in front.
        updateUIForCurrentUser();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        updateUIForCurrentUser();
    }

    private void updateUIForCurrentUser() {
        ContactPerson contactPerson = PreferencesHelper.getCurrentUser(getContext());
        // With no stored user the views keep whatever they showed before.
        if (contactPerson != null) {
            textViewName.setText(contactPerson.getFullName());
            imageViewQRCode.setQRCode(contactPerson.getJpurseIdentifier());
        }
    }

    @OnClick(R.id.button_edit_profile)
    public void onEditProfileClicked() {
        if (listener != null) {
            listener.onEditCurrentUserProfile();
        }
    }

    @OnClick(R.id.button_logout)
    public void onLogoutClicked() {
        // The host is told only after the user confirms; a negative answer or a missing listener
        // leaves everything as it is.
        CCVAlertDialog.showYesNoDialog(getContext(), R.string.account, R.string.logout_confirmation_message, (isPositiveButton) -> {
            if(isPositiveButton && listener != null) {
                listener.onLogout();
            }
        });
    }
}
