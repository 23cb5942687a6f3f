/*
 * Returns a handle that takes a Throwable and throws it, typed to return the given class.
 */
package androidx.compose.ui.text.android;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

public final class l_2 {
    public static MethodHandle a(Class<?> cls) {
        return MethodHandles.throwException(cls, Throwable.class);
    }
}
