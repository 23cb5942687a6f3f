/*
 * Sets the text alignment on a StaticLayout.Builder to the given Layout.Alignment.
 */
package androidx.compose.ui.text.android;

import android.text.Layout;
import android.text.StaticLayout;

public final class M {
    public static void a(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }
}
