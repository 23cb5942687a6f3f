/*
 * Builds the seven parameters, a through g in order, of a parametric transfer function for an RGB
 * colour space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class n0 {

    public n0() {
    }

    public static ColorSpace.Rgb.TransferParameters a(double a, double b, double c, double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }
}
