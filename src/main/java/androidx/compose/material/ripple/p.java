/*
 * Sets whether a StaticLayout builder adds extra padding for ascent and descent.
 */
package androidx.compose.material.ripple;

import android.text.StaticLayout;

public final class p {
    public static void b(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }
}
