/*
 * Sets whether a StaticLayout.Builder takes line spacing from fallback fonts too.
 */
package androidx.compose.ui.text.android;

import android.text.StaticLayout;

public final class V {
    public static void b(StaticLayout.Builder builder, boolean useLineSpacingFromFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
    }
}
