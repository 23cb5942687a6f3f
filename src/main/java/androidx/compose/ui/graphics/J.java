/*
 * Sets the mandatory system gesture insets on a window insets builder, which the caller then
 * builds.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class J {

    public J() {
    }

    public static void b(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
