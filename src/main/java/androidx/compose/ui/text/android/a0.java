/*
 * Applies a LineBreakConfig to a StaticLayout.Builder, which then uses it when breaking text into
 * lines.
 */
package androidx.compose.ui.text.android;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class a0 {
    public static void a(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
