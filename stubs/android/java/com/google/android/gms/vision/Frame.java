// Stand-in for Play services vision's Frame (com.google.android.gms.vision): one camera image for a
// Detector.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

/**
 * A camera image in a YUV format that starts with its luminance plane (NV21 from the camera
 * preview), with its size.
 */
public class Frame {

    private ByteBuffer imageData;
    private final Metadata metadata = new Metadata();

    private Frame() {
    }

    /**
     * The image bytes; the first width * height of them are the luminance (grey) values, row by
     * row.
     */
    public ByteBuffer getGrayscaleImageData() {
        return imageData;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Size of the image.
     */
    public static class Metadata {

        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class Builder {

        private final Frame frame = new Frame();

        /**
         * @param format an android.graphics.ImageFormat whose data starts with the luminance plane,
         *               such as NV21; the detectors here read only that plane
         */
        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            // format is ignored; the real Builder throws IllegalArgumentException unless it is
            // NV16, NV21 or YV12.
            frame.imageData = data;
            frame.metadata.width = width;
            frame.metadata.height = height;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
