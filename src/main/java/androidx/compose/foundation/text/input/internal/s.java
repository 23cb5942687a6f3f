/*
 * Asks the InputMethodManager to accept stylus handwriting delegation for the given view.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class s {
    public static void b(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
