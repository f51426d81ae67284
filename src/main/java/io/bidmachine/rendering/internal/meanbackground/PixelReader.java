/*
 * Copies a rectangular region of a bitmap's pixels into a new int array, one entry per pixel in
 * row-major order.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class PixelReader {

    public static final PixelReader instanceA = new PixelReader();
    public static final PixelReader instanceB = new PixelReader();

    /**
     * The array is sized width × height and the stride equals the region width, so rows pack with
     * no gaps. For a 10×4 region, 40 ints come back and row 2 starts at index 20.
     */
    public static int[] readPixels(Bitmap bitmap, Rect area) {
        int[] pixels = new int[area.width() * area.height()];
        bitmap.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height());
        return pixels;
    }
}
