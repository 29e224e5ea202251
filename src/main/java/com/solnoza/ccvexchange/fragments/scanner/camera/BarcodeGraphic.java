/*
 * Draws the outline of one barcode in overlay coordinates. The tracker feeds it detections from
 * the frame thread, and the overlay draws it on the UI thread.
 */
package com.solnoza.ccvexchange.fragments.scanner.camera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Outlines one tracked barcode on the overlay: the rectangle around its points.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    private final Paint paint;
    /**
     * Volatile because updateItem writes it on the detector's thread while draw reads it on the UI
     * thread.
     */
    private volatile Barcode barcode;

    BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);

        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
    }

    /**
     * Shows the barcode where it was last found.
     */
    void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The field is read once into a local, so a concurrent updateItem cannot swap the barcode
        // partway through a draw.
        Barcode barcode = this.barcode;
        // With no corner points the outline would stay null, so nothing is drawn.
        if (barcode == null || barcode.cornerPoints.length == 0) {
            return;
        }

        // The outline starts as a zero-size rectangle at the first point and grows with each later
        // point; corners mapping to (10,20), (50,18), (52,60) and (12,62) give left 10, top 18,
        // right 52 and bottom 62.
        RectF outline = null;
        for (Point point : barcode.cornerPoints) {
            PointF viewPoint = translatePoint(point.x, point.y);
            if (outline == null) {
                outline = new RectF(viewPoint.x, viewPoint.y, viewPoint.x, viewPoint.y);
            } else {
                outline.union(viewPoint.x, viewPoint.y);
            }
        }
        canvas.drawRect(outline, paint);
    }
}
