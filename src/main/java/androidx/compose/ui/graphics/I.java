/*
 * Sets the system gesture insets on a window insets builder, which the caller still has to build.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class I {

    public I() {
    }

    public static void b(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
