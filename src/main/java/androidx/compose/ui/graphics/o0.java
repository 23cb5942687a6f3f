/*
 * Builds a named RGB colour space, with x0 and y0 adapting Kotlin functions into its encoding and
 * decoding transfer curves, and components limited to the range from min to max.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class o0 {

    public o0() {
    }

    public static ColorSpace.Rgb a(String name, float[] primaries, float[] whitePoint, x0 oetf, y0 eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }
}
