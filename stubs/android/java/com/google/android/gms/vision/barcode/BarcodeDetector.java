// Stand-in for Play services vision's BarcodeDetector (com.google.android.gms.vision.barcode). The
// real one runs inside the Google Play services app, which doesn't exist here; this one decodes the
// frame's luminance with ZXing core (QR codes and the other formats ZXing reads).
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the barcode in a camera frame. A frame gives at most one barcode, and only one that
 * decodes; the same text keeps the same id from frame to frame.
 */
public class BarcodeDetector extends Detector<Barcode> {

    private final MultiFormatReader reader = new MultiFormatReader();
    private final Map<String, Integer> idsByValue = new HashMap<>();

    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> barcodes = new SparseArray<>();

        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        ByteBuffer imageData = frame.getGrayscaleImageData();
        byte[] yuv = new byte[imageData.remaining()];
        imageData.duplicate().get(yuv);

        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        try {
            // One decode per frame gives at most one barcode, while the library's detector can
            // report several barcodes in the same frame.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Barcode barcode = toBarcode(result);
            barcodes.put(idFor(barcode.displayValue), barcode);
        } catch (ReaderException e) {
            // No barcode found, or none that decodes: nothing to report.
        } finally {
            reader.reset();
        }
        return barcodes;
    }

    private int idFor(String value) {
        Integer id = idsByValue.get(value);
        if (id == null) {
            id = idsByValue.size();
            idsByValue.put(value, id);
        }
        return id;
    }

    private static Barcode toBarcode(Result result) {
        Barcode barcode = new Barcode();
        barcode.displayValue = result.getText();

        ResultPoint[] resultPoints = result.getResultPoints();
        int count = resultPoints == null ? 0 : resultPoints.length;
        barcode.cornerPoints = new Point[count];
        for (int i = 0; i < count; i++) {
            barcode.cornerPoints[i] = new Point(Math.round(resultPoints[i].getX()), Math.round(resultPoints[i].getY()));
        }
        return barcode;
    }

    public static class Builder {

        /**
         * The context is not needed for decoding with ZXing.
         */
        public Builder(Context context) {
        }

        /**
         * A detector for all the formats ZXing reads.
         */
        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
