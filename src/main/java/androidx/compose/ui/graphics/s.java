/*
 * Creates a bitmap with a chosen size, config, alpha flag and colour space, and holds an empty
 * static method.
 */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public final class s {

    public s() {
    }

    public static Bitmap a(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // Width and height must both be above zero, or createBitmap throws
        // IllegalArgumentException.
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, config, hasAlpha, colorSpace);
    }

    public static void d() {
    }
}
