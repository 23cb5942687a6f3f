/*
 * Static helper that adds one visible line's left, top, right and bottom bounds to a
 * CursorAnchorInfo builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.CursorAnchorInfo;

public final class B {
    public static void b(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
