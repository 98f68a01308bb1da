/*
 * Working replacement for ImageSelector's ImageUtil (com.donkingliang.imageselector.utils), written
 * for this project: scales a bitmap down to fit a given size.
 */
package com.donkingliang.imageselector.utils;

import android.graphics.Bitmap;

public class ImageUtil {
    /** Scales keeping the aspect ratio so the result fits within width × height. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
