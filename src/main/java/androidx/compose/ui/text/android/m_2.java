/*
 * Applies the filters to methodHandle's arguments from position 0 through
 * MethodHandles.filterArguments; the resulting handle is not kept.
 */
package androidx.compose.ui.text.android;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

public final class m_2 {
    public static void a(MethodHandle methodHandle, MethodHandle[] filters) {
        MethodHandles.filterArguments(methodHandle, 0, filters);
    }
}
