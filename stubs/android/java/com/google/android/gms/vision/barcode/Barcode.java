// Stand-in for Play services vision's Barcode (com.google.android.gms.vision.barcode): one barcode
// found by the BarcodeDetector stand-in.
package com.google.android.gms.vision.barcode;

import android.graphics.Point;

/**
 * A decoded barcode: its text, its format and where it lies in the camera frame.
 */
public class Barcode {

    public static final int CODE_128 = 1;
    public static final int CODE_39 = 2;
    public static final int CODE_93 = 4;
    public static final int CODABAR = 8;
    public static final int DATA_MATRIX = 16;
    public static final int EAN_13 = 32;
    public static final int EAN_8 = 64;
    public static final int ITF = 128;
    public static final int QR_CODE = 256;
    public static final int UPC_A = 512;
    public static final int UPC_E = 1024;
    public static final int PDF417 = 2048;
    public static final int AZTEC = 4096;

    /**
     * One of the format constants above, or 0 for a format without one.
     */
    public int format;

    /**
     * The text as encoded in the barcode.
     */
    public String rawValue;

    /**
     * The text to show; the same as rawValue here.
     */
    public String displayValue;

    /**
     * Points of the barcode in frame coordinates (pixels of the camera frame, before any
     * rotation of the preview), as far as the decoder reports them: for a QR code the centres of
     * its finder patterns.
     */
    public Point[] cornerPoints;
}
