package com.solnoza.ccvexchange.fragments.scanner.camera;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Makes a tracker for each barcode the detector finds. The tracker shows the barcode's graphic
 * while the barcode is in view and tells the listener about it once, on the main thread.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    public interface BarcodeTrackerFactoryListener {
        void onBarcodeRecognized(Barcode barcode);
    }

    private final GraphicOverlay<BarcodeGraphic> graphicOverlay;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BarcodeTrackerFactoryListener listener;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
    }

    public void setBarcodeTrackerFactoryListener(BarcodeTrackerFactoryListener listener) {
        this.listener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // Each tracked barcode gets its own graphic on the shared overlay.
        return new BarcodeTracker(new BarcodeGraphic(graphicOverlay));
    }

    /**
     * Called on the detector's frame thread.
     */
    private class BarcodeTracker extends Tracker<Barcode> {

        private final BarcodeGraphic graphic;

        BarcodeTracker(BarcodeGraphic graphic) {
            this.graphic = graphic;
        }

        @Override
        public void onNewItem(int id, final Barcode barcode) {
            // The listener shows messages and starts activities, so it is called on the main
            // thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // listener is read when the post runs and is not checked for null.
                    // setBarcodeTrackerFactoryListener must be called before detection starts.
                    listener.onBarcodeRecognized(barcode);
                }
            });
        }

        @Override
        public void onUpdate(Detector.Detections<Barcode> detections, Barcode barcode) {
            // add ignores a graphic that is already present. Calling it on every update is
            // therefore harmless, and it brings the graphic back after onMissing.
            graphicOverlay.add(graphic);
            graphic.updateItem(barcode);
        }

        @Override
        public void onMissing(Detector.Detections<Barcode> detections) {
            // The tracker lives on after a miss, and onUpdate shows the graphic again if the
            // barcode returns.
            graphicOverlay.remove(graphic);
        }

        @Override
        public void onDone() {
            graphicOverlay.remove(graphic);
        }
    }
}
