/*
 * Sets the width a StaticLayout.Builder uses when ellipsizing, given as an int.
 */
package androidx.compose.ui.text.android;

import android.text.StaticLayout;

public final class P {
    public static void a(StaticLayout.Builder builder, int ellipsizedWidth) {
        builder.setEllipsizedWidth(ellipsizedWidth);
    }
}
