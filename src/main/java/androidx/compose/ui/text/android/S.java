/*
 * Sets the line break strategy of a StaticLayout.Builder to the given int.
 */
package androidx.compose.ui.text.android;

import android.text.StaticLayout;

public final class S {
    public static void a(StaticLayout.Builder builder, int breakStrategy) {
        builder.setBreakStrategy(breakStrategy);
    }
}
