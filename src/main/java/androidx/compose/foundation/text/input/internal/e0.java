/*
 * Marks the given EditText as a stylus handwriting delegate view.
 */
package androidx.compose.foundation.text.input.internal;

import android.widget.EditText;

public final class e0 {
    public static void b(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
