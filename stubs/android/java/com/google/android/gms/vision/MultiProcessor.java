// Stand-in for Play services vision's MultiProcessor (com.google.android.gms.vision): one Tracker per
// detected item.
package com.google.android.gms.vision;

import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * Gives each new item id a tracker from the factory and keeps it informed while the item is found;
 * an item missing from more than a few frames in a row is done.
 */
public class MultiProcessor<T> implements Detector.Processor<T> {

    /**
     * Frames in a row an item may be missing before its tracker is done.
     */
    private static final int MAX_GAP_FRAMES = 3;

    private final Factory<T> factory;
    private final SparseArray<Tracker<T>> trackers = new SparseArray<>();
    private final SparseIntArray missingFrames = new SparseIntArray();

    private MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();

        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            Tracker<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.create(item);
                trackers.put(id, tracker);
                tracker.onNewItem(id, item);
            }
            missingFrames.put(id, 0);
            tracker.onUpdate(detections, item);
        }

        // Backwards, so removing keeps the indexes still to visit.
        for (int i = trackers.size() - 1; i >= 0; i--) {
            int id = trackers.keyAt(i);
            if (items.indexOfKey(id) < 0) {
                Tracker<T> tracker = trackers.valueAt(i);
                int missing = missingFrames.get(id) + 1;
                if (missing > MAX_GAP_FRAMES) {
                    tracker.onDone();
                    trackers.removeAt(i);
                    missingFrames.delete(id);
                } else {
                    missingFrames.put(id, missing);
                    tracker.onMissing(detections);
                }
            }
        }
    }

    @Override
    public void release() {
        for (int i = 0; i < trackers.size(); i++) {
            trackers.valueAt(i).onDone();
        }
        trackers.clear();
        missingFrames.clear();
    }

    /**
     * Makes the tracker of a newly found item.
     */
    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    /**
     * Unlike the library's builder, this one has no setMaxGapFrames, so the gap is always
     * MAX_GAP_FRAMES.
     */
    public static class Builder<T> {

        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory);
        }
    }
}
