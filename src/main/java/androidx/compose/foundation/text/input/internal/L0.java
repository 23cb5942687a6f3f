/*
 * Sets the given LocaleList as the EditorInfo's hint locales, replacing any value already there.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

public final class L0 {
    public static void b(EditorInfo editorInfo, LocaleList localeList) {
        editorInfo.hintLocales = localeList;
    }
}
