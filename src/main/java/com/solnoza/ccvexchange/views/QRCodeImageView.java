package com.solnoza.ccvexchange.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * ImageView that shows a text as a QR code.
 */
public class QRCodeImageView extends ImageView {

    public QRCodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The code is drawn one pixel per module, quiet zone included, and the view scales it to its
     * own size without smoothing, so the modules stay sharp at any size. The view's scale type
     * decides how it is fitted. A text that cannot be encoded clears the image.
     */
    public void setQRCode(String text) {
        BitMatrix matrix;
        try {
            // A size of 0 asks for the smallest matrix that holds the code.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        } catch (WriterException e) {
            // Clearing also removes any earlier code, so an old code does not stay on screen.
            setImageDrawable(null);
            return;
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // With the default quiet zone of 4 modules on each side, a 21-module code gives 29 × 29 =
        // 841 pixels.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major with a stride of width, the layout createBitmap expects. A set bit is
                // a dark module.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);

        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // Filtering would blend module edges into grey when the view scales the bitmap up.
        drawable.setFilterBitmap(false);
        drawable.setAntiAlias(false);
        setImageDrawable(drawable);
    }
}
