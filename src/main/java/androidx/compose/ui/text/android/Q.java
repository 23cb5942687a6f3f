/*
 * Sets a StaticLayout.Builder's line spacing from an added amount and a multiplier.
 */
package androidx.compose.ui.text.android;

import android.text.StaticLayout;

public final class Q {
    public static void a(StaticLayout.Builder builder, float add, float mult) {
        builder.setLineSpacing(add, mult);
    }
}
