/*
 * Creates a new, empty EditorBoundsInfo builder for the caller to fill.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorBoundsInfo;

public final class z {
    public static EditorBoundsInfo.Builder b() {
        return new EditorBoundsInfo.Builder();
    }
}
