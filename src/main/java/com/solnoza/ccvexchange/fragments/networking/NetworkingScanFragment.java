/*
 * Scans a visitor's QR code and looks up the scanned text as a jpurse identifier among the
 * visitors NetworkingDataProvider already holds, without a network request. An unknown code shows
 * a user-not-found Snackbar. A known visitor is tracked in analytics and handed to the host
 * through NetworkingScannerListener. Missing camera permission sends the user back.
 */
package com.solnoza.ccvexchange.fragments.networking;

import android.content.Context;
import android.support.design.widget.Snackbar;

import com.google.android.gms.vision.barcode.Barcode;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.fragments.scanner.CCVScannerFragment;
import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.models.ContactPerson;

public class NetworkingScanFragment extends CCVScannerFragment {
    private NetworkingScannerListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NetworkingScannerListener) {
            this.listener = (NetworkingScannerListener) context;
        }
    }

    @Override
    protected int getInstructionTex() {
        return R.string.networking_scan_instruction;
    }

    @Override
    protected void handleBarcodeRecognized(Barcode barcodeData) {
        // Unlike the add-contact scanner, the raw display value is used as is, without QR-format
        // parsing.
        ContactPerson contactPerson = NetworkingDataProvider.getInstance().getVisitorWithJPurseIdentifier(barcodeData.displayValue);
        if (contactPerson == null) {
            Snackbar.make(rootView, R.string.jpurse_error_user_not_found, Snackbar.LENGTH_LONG).show();
        } else {
            // Tracking happens even when no host listener is attached.
            CCVExchangeGAHelper.trackNetworkingVisitorScanned(getActivity().getApplication(), contactPerson.getJpurseIdentifier());
            if (listener != null) {
                listener.onContactPersonScanned(contactPerson);
            }
        }
    }

    @Override
    protected void handleNoCameraPermission() {
        // getActivity() returns null once the fragment is detached, and nothing happens then.
        if(getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public interface NetworkingScannerListener {
        void onContactPersonScanned(ContactPerson contactPerson);
    }
}
