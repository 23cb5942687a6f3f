/*
 * Applies inset values to a running window-insets animation.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

public final class z0 {

    public static void b(WindowInsetsAnimationController controller, Insets insets) {
        // Alpha 1 and fraction 0 are always passed with the insets.
        controller.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }
}
