/*
 * Turns a recognised barcode into a showcase and hands it to the host. The scanned display value
 * is looked up in the shared data provider. An unknown code only shows an invalid-code Snackbar,
 * while a match is tracked and passed to the listener, which is the host context when it
 * implements ShowcaseScannerListener. Without camera permission the fragment backs out through the
 * activity.
 */
package com.solnoza.ccvexchange.fragments.showcases;

import android.content.Context;
import android.support.design.widget.Snackbar;

import com.google.android.gms.vision.barcode.Barcode;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.dataprodiver.CCVExchangeDataProvider;
import com.solnoza.ccvexchange.fragments.scanner.CCVScannerFragment;
import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.models.Showcase;

public class ShowcaseScannerFragment extends CCVScannerFragment {

    protected ShowcaseScannerListener listener;

    public interface ShowcaseScannerListener {
        void didScanShowcaseQRCode(ShowcaseScannerFragment fragment, Showcase showcase);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ShowcaseScannerListener) {
            // A host that doesn't implement the interface leaves listener null; scans are then
            // still tracked but go nowhere.
            listener = (ShowcaseScannerListener) context;
        }
    }

    @Override
    protected void handleBarcodeRecognized(Barcode barcode) {
        String qrcode = barcode.displayValue;
        // The raw display value is the lookup key as it stands, with no trimming or other change.
        Showcase showcase = CCVExchangeDataProvider.getInstance().getShowcaseForQRCode(qrcode);
        if (showcase == null) {
            Snackbar.make(rootView, R.string.invalid_qrcode, Snackbar.LENGTH_SHORT).show();
        } else {
            CCVExchangeGAHelper.trackEventShowProductFromCameraScan(getActivity().getApplication(), showcase.getProductId());
            if (listener != null) {
                listener.didScanShowcaseQRCode(this, showcase);
            }
        }
    }

    @Override
    protected void handleNoCameraPermission() {
        if (getActivity() != null) {
            // Goes back as if the user pressed back, so the scanner closes when the camera can't
            // be used; a detached fragment does nothing here.
            getActivity().onBackPressed();
        }
    }

    @Override
    protected int getInstructionTex() {
        return R.string.product_scan_instruction;
    }
}
