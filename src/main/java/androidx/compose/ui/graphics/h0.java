/*
 * Returns the highest value the colour space allows in its first component.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class h0 {

    public h0() {
    }

    public static float a(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }
}
