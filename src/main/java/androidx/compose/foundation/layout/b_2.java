/*
 * Helper that records a float value under a name in a value sequence.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.ValueElementSequence;

import com.google.android.material.textfield.TextInputLayout;

public final class b_2 implements TextInputLayout.e_2 {

    /**
     * The float is wrapped in g_2 before it is passed with the name.
     */
    public static void a(float value, ValueElementSequence sequence, String name) {
        sequence.b(new androidx.compose.ui.unit.g_2(value), name);
    }
}
