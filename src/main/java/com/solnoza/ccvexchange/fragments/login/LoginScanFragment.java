/*
 * Runs the scanning step of login. A recognised barcode is reduced to an identifier and reported
 * as a scanned card. The keyboard button, or a missing camera permission, opens a text dialog, and
 * the text typed there is reported as manual input. Both reports go to the LoginFlowListener found
 * on attach, taken from the context or else from the parent fragment. The camera permission is
 * requested each time the page becomes visible to the user, and also on resume through the
 * overridden flag.
 */
package com.solnoza.ccvexchange.fragments.login;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.google.android.gms.vision.barcode.Barcode;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.CCVFabType;
import com.solnoza.ccvexchange.fragments.scanner.CCVScannerFragment;
import com.solnoza.ccvexchange.interfaces.LoginFlowListener;
import com.solnoza.ccvexchange.models.ContactPerson;

public class LoginScanFragment extends CCVScannerFragment {

    /**
     * Unlike the base pager page, nothing is thrown when no listener is found, and each report is
     * then silently dropped.
     */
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
    }

    @Override
    protected CCVFabType getFabType() {
        return CCVFabType.FAB_TYPE_KEYBOARD;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            requestCameraPermission();
        }
    }

    @Override
    protected boolean requestPermissionInOnResume() {
        return true;
    }

    @Override
    protected void handleBarcodeRecognized(Barcode barcode) {
        String barcodeDisplayValue = barcode.displayValue;
        String jpurseIdentifier;

        // A QR code in the format ContactPerson accepts is reduced to its embedded identifier; any
        // other value is reported exactly as read.
        if (ContactPerson.isValidQRCode(barcodeDisplayValue)) {
            jpurseIdentifier = ContactPerson.getJpurseIdentifierFromQRCode(barcodeDisplayValue);
        } else {
            jpurseIdentifier = barcodeDisplayValue;
        }

        if (listener != null) {
            listener.onCardScanned(jpurseIdentifier);
        }
    }

    @Override
    protected int getInstructionTex() {
        return R.string.login_scan_instruction;
    }

    @Override
    protected void handleNoCameraPermission() {
        showManualInputDialog(true);
    }

    /**
     * goToPreviousStepOnCancel is true only when the dialog opens because of missing camera
     * permission, so cancelling then leaves the step through the activity's back handling. When
     * the dialog is opened from the button, cancel only closes it. OK sends the typed text, even
     * when it is empty.
     */
    private void showManualInputDialog(final boolean goToPreviousStepOnCancel) {
        final EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.login_manual_title)
                .setMessage(R.string.login_manual_description)
                .setView(input)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCardNumberManuallyEntered(input.getText().toString());
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        if (goToPreviousStepOnCancel) {
                            getActivity().onBackPressed();
                        }

                    }
                })
                .show();
    }

    @Override
    public void onFabClicked() {
        super.onFabClicked();

        showManualInputDialog(false);
    }
}
