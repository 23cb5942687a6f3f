/*
 * One method builds an ArraySet and keeps no reference; the other sets a StaticLayout.Builder's
 * maximum line count.
 */
package androidx.compose.ui.text.android;

import android.text.StaticLayout;
import android.util.ArraySet;

public final class N {
    public static void a() {
        new ArraySet();
    }

    public static void b(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }
}
