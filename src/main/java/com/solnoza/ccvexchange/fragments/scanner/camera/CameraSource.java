package com.solnoza.ccvexchange.fragments.scanner.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Opens the camera, shows its preview on a surface and hands each preview frame to a detector.
 * Frames are detected one at a time on a background thread; frames arriving meanwhile are dropped.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    private final Context context;
    private final Detector<?> detector;
    private int facing;
    private String focusMode;

    private Camera camera;
    private Camera.Size previewSize;
    private int displayOrientation;

    private ExecutorService frameExecutor;
    /**
     * Set while a frame is with the detector. The preview callback hands a frame on only if it can
     * flip this from false to true.
     */
    private final AtomicBoolean frameInProgress = new AtomicBoolean();

    /**
     * Guards the detector between the frame thread and release.
     */
    private final Object detectorLock = new Object();
    /**
     * Once true, the detector is never given another frame.
     */
    private boolean released;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    // region: PUBLIC METHODS ==========================================================================================

    /**
     * Opens the camera facing the chosen way and starts the preview on the surface.
     *
     * @throws IOException when there is no such camera or the surface cannot show the preview
     */
    public void start(SurfaceHolder surfaceHolder) throws IOException {
        int cameraId = findCameraId();
        // Camera.open throws a RuntimeException when the camera is busy or cannot be opened. Only
        // a missing camera becomes an IOException.
        camera = Camera.open(cameraId);

        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // A focus mode that is unset or unsupported leaves the camera's default.
        if (focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        // Must match the format the Frame is built with in the preview callback.
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        // Read after setParameters. Frames are wrapped with this size, so it must be the camera's
        // actual preview size.
        previewSize = parameters.getPreviewSize();

        displayOrientation = getDisplayOrientation(cameraId);
        camera.setDisplayOrientation(displayOrientation);

        // One thread detects frames in order, one at a time. A new one is made on each start
        // because stop shuts the old one down.
        frameExecutor = Executors.newSingleThreadExecutor();
        // Set before the preview starts, so the executor exists when the first frame arrives.
        camera.setPreviewCallback(previewCallback);
        camera.setPreviewDisplay(surfaceHolder);
        camera.startPreview();
    }

    /**
     * Stops the preview and frees the camera. The source can be started again.
     */
    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            // Cleared before release so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        if (frameExecutor != null) {
            // A frame already being detected still finishes.
            frameExecutor.shutdown();
            frameExecutor = null;
        }
    }

    /**
     * Stops and frees the camera and the detector. The source cannot be started again.
     */
    public void release() {
        // Stopping first means no new frames are queued while the detector is released.
        stop();
        // The lock makes release wait for a detection in progress. The flag makes a second release
        // do nothing.
        synchronized (detectorLock) {
            if (!released) {
                released = true;
                detector.release();
            }
        }
    }

    /**
     * Size of the preview frames; known once started.
     */
    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    /**
     * Degrees clockwise the preview is turned on the screen; known once started.
     */
    public int getDisplayOrientation() {
        return displayOrientation;
    }

    // endregion

    // region: PRIVATE METHODS =========================================================================================

    private int findCameraId() throws IOException {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        // facing is 0 (back) unless the builder set it.
        throw new IOException("No camera with facing " + facing);
    }

    /**
     * Turns the preview upright for the screen's rotation, as Camera.setDisplayOrientation
     * describes for a back-facing camera.
     */
    private int getDisplayOrientation(int cameraId) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Surface.ROTATION_0 to ROTATION_270 are 0 to 3.
        int degrees = windowManager.getDefaultDisplay().getRotation() * 90;

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        // Example: with the sensor at 90 and the screen at ROTATION_90, (90 - 90 + 360) % 360 = 0.
        // With the screen upright the result is 90.
        return (cameraInfo.orientation - degrees + 360) % 360;
    }

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera previewCamera) {
            // Frames still on their way after stop are ignored, and so are frames arriving while
            // the detector is busy.
            if (camera == null || !frameInProgress.compareAndSet(false, true)) {
                return;
            }

            // ByteBuffer.wrap uses the callback's array without copying it.
            final Frame frame = new Frame.Builder()
                    .setImageData(ByteBuffer.wrap(data), previewSize.width, previewSize.height, ImageFormat.NV21)
                    .build();

            frameExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (detectorLock) {
                            if (!released) {
                                detector.receiveFrame(frame);
                            }
                        }
                    } finally {
                        // Cleared in finally, so a failing detection does not block every later
                        // frame.
                        frameInProgress.set(false);
                    }
                }
            });
        }
    };

    // endregion

    public static class Builder {

        private final CameraSource cameraSource;

        public Builder(Context context, Detector<?> detector) {
            // The setters write straight into this source, and build returns the same object.
            cameraSource = new CameraSource(context, detector);
        }

        /**
         * A Camera.CameraInfo facing; the display orientation is worked out for CAMERA_FACING_BACK (0).
         */
        public Builder setFacing(int facing) {
            cameraSource.facing = facing;
            return this;
        }

        /**
         * A Camera.Parameters focus mode, used when the camera supports it.
         */
        public Builder setFocusMode(String focusMode) {
            cameraSource.focusMode = focusMode;
            return this;
        }

        public CameraSource build() {
            return cameraSource;
        }
    }
}
