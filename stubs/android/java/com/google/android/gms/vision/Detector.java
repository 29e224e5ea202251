// Stand-in for Play services vision's Detector (com.google.android.gms.vision). The real detectors
// run inside the Google Play services app, a host program that doesn't exist here; the subclasses in
// stubs/ do their detection themselves.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Finds items of type T in camera frames and passes each frame's items on to its processor.
 */
public abstract class Detector<T> {

    private Processor<T> processor;

    /**
     * The items found in the frame, keyed by an id that stays the same for the same item in later
     * frames.
     */
    public abstract SparseArray<T> detect(Frame frame);

    /**
     * The stand-in detectors need nothing downloaded, so they can always detect.
     */
    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /**
     * Detects the frame's items and hands them to the processor, also when there are none (so the
     * processor can tell which items went missing).
     */
    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        if (processor != null) {
            processor.receiveDetections(new Detections<>(items));
        }
    }

    /**
     * Releases the processor; later frames reach nobody.
     */
    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    /**
     * Receives the items of each frame.
     */
    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    /**
     * The items found in one frame.
     */
    public static class Detections<T> {

        private final SparseArray<T> detectedItems;

        Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
