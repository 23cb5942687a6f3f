/*
 * Returns the lowest value the colour space allows in its first component.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class g0 {

    public g0() {
    }

    public static float a(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }
}
