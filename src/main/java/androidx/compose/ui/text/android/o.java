/*
 * Looks up the virtual method $$robo$getData with the given type on
 * org.robolectric.internal.bytecode.n through the supplied Lookup, keeping no handle.
 */
package androidx.compose.ui.text.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class o {
    public static void a(MethodHandles.Lookup lookup, MethodType methodType) throws IllegalAccessException, NoSuchMethodException {
        lookup.findVirtual(org.robolectric.internal.bytecode.n.class, "$$robo$getData", methodType);
    }
}
