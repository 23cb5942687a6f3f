/*
 * Two static helpers: one folds an object's hash into a seed and multiplier, the other calls i()
 * and then j(color).
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$b;

public final class B {

    public static int a(int seed, int multiplier, androidx.compose.ui.text.F obj) {
        // For a hash of 5, seed 1 and multiplier 31, this gives (5 + 1) * 31 = 186.
        return (obj.hashCode() + seed) * multiplier;
    }

    public static void b(CanvasDrawScope$b params, long color) {
        params.a().i();
        params.j(color);
    }
}
