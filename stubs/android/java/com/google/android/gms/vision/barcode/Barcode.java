// Stand-in for Play services vision's Barcode (com.google.android.gms.vision.barcode): one barcode
// found by the BarcodeDetector stand-in.
package com.google.android.gms.vision.barcode;

import android.graphics.Point;

/**
 * A decoded barcode: its text and where it lies in the camera frame.
 */
public class Barcode {

    /**
     * The text as encoded in the barcode.
     */
    public String displayValue;

    /**
     * Points of the barcode in frame coordinates (pixels of the camera frame, before any
     * rotation of the preview), as far as the decoder reports them: for a QR code the centres of
     * its finder patterns.
     */
    public Point[] cornerPoints;
}
