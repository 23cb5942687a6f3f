/*
 * Clears an EditorInfo's hint locales by setting the field to null.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorInfo;

public final class K0 {
    public static void a(EditorInfo editorInfo) {
        editorInfo.hintLocales = null;
    }
}
