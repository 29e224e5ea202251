/*
 * Base for screens that scan barcodes with the back camera using the Play Services vision library.
 * On each resume it asks for camera permission unless a subclass opts out through
 * requestPermissionInOnResume. A grant builds a detector, a tracker factory and a CameraSource,
 * then starts them in the preview with the overlay; a refusal goes to the subclass. Recognized
 * barcodes come back through onBarcodeRecognized and reach handleBarcodeRecognized only when their
 * display value is longer than one character. The preview is stopped on pause and released on
 * destroy.
 */
package com.solnoza.ccvexchange.fragments.scanner;

import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.support.annotation.StringRes;
import android.util.Log;
import android.widget.Toast;

import butterknife.Bind;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.fragments.scanner.camera.BarcodeGraphic;
import com.solnoza.ccvexchange.fragments.scanner.camera.BarcodeTrackerFactory;
import com.solnoza.ccvexchange.fragments.scanner.camera.CameraSource;
import com.solnoza.ccvexchange.fragments.scanner.camera.CameraSourcePreview;
import com.solnoza.ccvexchange.fragments.scanner.camera.GraphicOverlay;
import com.solnoza.ccvexchange.observers.DataObserver;
import com.solnoza.ccvexchange.views.TextViews.CCVTextView;

import eu.zenvetec.permissions.CCVPermission;
import eu.zenvetec.permissions.CCVPermissionRequester;

import java.io.IOException;

public abstract class CCVScannerFragment extends BaseFragment implements BarcodeTrackerFactory.BarcodeTrackerFactoryListener {

    /**
     * Request code passed only to the Play Services error dialog.
     */
    private static final int RC_HANDLE_GMS = 9001;

    @Bind(R.id.textview_instruction)
    CCVTextView textViewInstruction;
    @Bind(R.id.camera_source_preview)
    CameraSourcePreview preview;
    @Bind(R.id.graphic_overlay)
    GraphicOverlay<BarcodeGraphic> graphicOverlay;

    private CameraSource cameraSource;
    private BarcodeTrackerFactory barcodeFactory;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_ccvscanner;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        textViewInstruction.setText(getInstructionTex());
    }

    protected void requestCameraPermission() {
        CCVPermissionRequester.getInstance()
                .requestPermission(getActivity(), rootView, CCVPermission.CAMERA, R.string.camera_permission_message)
                .subscribe(cameraPermissionObserver);
    }

    /**
     * Each grant builds a fresh detector and CameraSource, replacing earlier ones, and since
     * onResume asks again after every pause, each resume rebuilds them.
     */
    private final DataObserver<Boolean> cameraPermissionObserver = new DataObserver<Boolean>() {
        @Override
        public void onNext(Boolean granted) {
            if(granted) {
                createCameraSource();
                startCameraSource();
            } else {
                handleNoCameraPermission();
            }
        }
    };

    @StringRes
    protected int getInstructionTex() {
        // By default the instruction shows the empty string resource; subclasses override this to
        // supply their own text.
        return R.string.empty;
    }

    protected abstract void handleBarcodeRecognized(Barcode barcode);

    protected abstract void handleNoCameraPermission();

    private void createCameraSource() {

        // The factory receives the overlay and reports each recognition back to this fragment as
        // its listener.
        barcodeFactory = new BarcodeTrackerFactory(graphicOverlay);
        barcodeFactory.setBarcodeTrackerFactoryListener(this);

        BarcodeDetector detector = new BarcodeDetector.Builder(graphicOverlay.getContext())
                .build();

        // MultiProcessor gives each detected barcode its own tracker created by the factory.
        detector.setProcessor(
                new MultiProcessor.Builder<>(barcodeFactory).build());

        // A detector that is not operational is only logged, with a toast when storage is low; the
        // camera source is still built and started.
        if (!detector.isOperational()) {
            Log.w("CCV", "Detector dependencies are not yet available.");

            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // registerReceiver with a null receiver returns the sticky storage-low broadcast if
            // one is current, so a non-null result means storage is low.
            boolean hasLowStorage = getActivity().registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(getContext(), "Low storage...", Toast.LENGTH_LONG).show();
                Log.w("CCV", "Low storage...");
            }
        }


        // Back camera with continuous-picture focus, reading frames into the detector built above.
        cameraSource = new CameraSource.Builder(getContext().getApplicationContext(), detector)
                .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .build();

    }

    protected boolean requestPermissionInOnResume() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A subclass returning false must call requestCameraPermission itself, or the camera never
        // starts.
        if(requestPermissionInOnResume()) {
            requestCameraPermission();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // preview is nulled by the binder's unbind; the check covers lifecycle calls that come
        // after that.
        if (preview != null) {
            preview.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            preview.release();
        }
        // Dismisses any permission snackbar the requester is still showing.
        CCVPermissionRequester.getInstance().dismissSnackBar();
    }

    @SuppressWarnings({"MissingPermission"})
    private void startCameraSource() throws SecurityException {
        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getContext().getApplicationContext());
        // When Play Services is missing or unusable, its resolution dialog is shown, but the code
        // still goes on to start the camera.
        if (code != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), code, RC_HANDLE_GMS).show();
        }

        // On an IOException the source is released and nulled, so a later start without a rebuild
        // does nothing.
        if (cameraSource != null) {
            try {
                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e("CCV", "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * From BarcodeTrackerFactoryListener
     *
     * @param barcode the barcode that has been recognized
     */
    @Override
    public void onBarcodeRecognized(Barcode barcode) {
        // Barcodes whose displayValue has one character or none are ignored.
        if(barcode.displayValue.length() > 1) {
            handleBarcodeRecognized(barcode);
        }
    }
}
