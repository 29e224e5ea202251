package com.solnoza.ccvexchange.fragments.scanner.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lies over the camera preview and draws the graphics added to it. Graphics may be added and
 * removed from any thread.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    /**
     * Guards the graphics and the preview size and rotation, which the detector thread and the UI
     * thread both use.
     */
    private final Object lock = new Object();
    private final List<T> graphics = new ArrayList<>();

    private int previewWidth;
    private int previewHeight;
    private int rotation;

    /**
     * Something drawn over the preview, placed by camera frame coordinates.
     */
    public abstract static class Graphic {

        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * The point of the overlay showing the given pixel of the camera frame.
         */
        public PointF translatePoint(float x, float y) {
            return overlay.translatePoint(x, y);
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // region: PUBLIC METHODS ==========================================================================================

    /**
     * Size of the camera frames and the degrees clockwise the preview shows them turned.
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int rotation) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.rotation = rotation;
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            // A graphic is held at most once, so repeated adds change nothing.
            if (!graphics.contains(graphic)) {
                graphics.add(graphic);
            }
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    // endregion

    // region: SUPER METHODS ===========================================================================================

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing under the lock keeps other threads from changing the list mid-loop.
        // translatePoint takes the same lock again from inside draw, and Java locks are reentrant,
        // so this does not block.
        synchronized (lock) {
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    // endregion

    // region: PRIVATE METHODS =========================================================================================

    /**
     * Turns the frame point as the preview is turned, then scales it to this view.
     */
    private PointF translatePoint(float x, float y) {
        synchronized (lock) {
            // Rotation is 0, 90, 180 or 270. Any other value is treated as 0.
            switch (rotation) {
                case 90:
                    // At 90 the frame's height runs across the view. Example: in a 640x480 frame,
                    // (100, 50) becomes (430, 100) in a 480-wide, 640-high space before scaling.
                    return scale(previewHeight - y, x, previewHeight, previewWidth);
                case 180:
                    return scale(previewWidth - x, previewHeight - y, previewWidth, previewHeight);
                case 270:
                    return scale(y, previewWidth - x, previewHeight, previewWidth);
                default:
                    return scale(x, y, previewWidth, previewHeight);
            }
        }
    }

    private PointF scale(float x, float y, int width, int height) {
        // Float arithmetic. Before setCameraInfo the preview size is 0, and this gives infinite or
        // NaN coordinates instead of throwing.
        return new PointF(x * getWidth() / width, y * getHeight() / height);
    }

    // endregion
}
