/*
 * Sets how a StaticLayout.Builder ellipsizes overflowing text, using the given TruncateAt mode.
 */
package androidx.compose.ui.text.android;

import android.text.StaticLayout;
import android.text.TextUtils;

public final class O {
    public static void a(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }
}
