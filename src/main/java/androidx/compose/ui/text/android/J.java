/*
 * Sets the hyphenation frequency on a StaticLayout.Builder, passing the int through unchanged.
 */
package androidx.compose.ui.text.android;

import android.text.StaticLayout;

public final class J {
    public static void a(StaticLayout.Builder builder, int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }
}
