package com.solnoza.ccvexchange.fragments.scanner.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows the camera preview on a SurfaceView that fills the view. A camera source is started as
 * soon as the surface exists.
 */
@SuppressWarnings("deprecation")
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    private boolean surfaceAvailable;
    /**
     * A start waiting for the surface. It is cleared once started or when stopped.
     */
    private boolean startRequested;

    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    // region: PUBLIC METHODS ==========================================================================================

    /**
     * Starts the source now when the surface exists, otherwise once it is created. A different
     * source started before is released, as nobody else holds it any more.
     */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        if (this.cameraSource != null && this.cameraSource != cameraSource) {
            this.cameraSource.release();
        }
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        startRequested = true;
        startIfReady();
    }

    /**
     * Stops the camera; a start still waiting for the surface is dropped.
     */
    public void stop() {
        startRequested = false;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * Frees the camera and the detector of the source.
     */
    public void release() {
        startRequested = false;
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    // endregion

    // region: SUPER METHODS ===========================================================================================

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The surface fills the view. Child coordinates are relative to this view, so a view from
        // left 10 to right 310 gives the surface a width of 300.
        surfaceView.layout(0, 0, right - left, bottom - top);
    }

    // endregion

    // region: PRIVATE METHODS =========================================================================================

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            // Cleared before starting, so a start that throws is not retried when the surface
            // comes back.
            startRequested = false;
            cameraSource.start(surfaceView.getHolder());

            // The preview size and orientation are known only after start, so the overlay is set
            // up here.
            Camera.Size previewSize = cameraSource.getPreviewSize();
            overlay.setCameraInfo(previewSize.width, previewSize.height, cameraSource.getDisplayOrientation());
            // Drops graphics left over from an earlier run.
            overlay.clear();
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                // Surface callbacks cannot throw, so a failed start is only logged.
                Log.e("CCV", "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera is not stopped here, and a later start waits for a new surface.
            surfaceAvailable = false;
        }
    }

    // endregion
}
