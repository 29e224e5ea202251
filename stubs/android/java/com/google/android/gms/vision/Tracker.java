// Stand-in for Play services vision's Tracker (com.google.android.gms.vision): follows one detected
// item from frame to frame.
package com.google.android.gms.vision;

/**
 * Told about one item while it is tracked; subclasses override what they need. Called on the thread
 * that hands frames to the detector.
 */
public class Tracker<T> {

    /**
     * The item was found for the first time.
     */
    public void onNewItem(int id, T item) {
    }

    /**
     * The item was found in a frame (also the first one, right after onNewItem).
     */
    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    /**
     * The item was not found in a frame; it may come back.
     */
    public void onMissing(Detector.Detections<T> detections) {
    }

    /**
     * The item is gone, or the processor was released. No calls follow.
     */
    public void onDone() {
    }
}
