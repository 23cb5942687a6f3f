/*
 * Looks up the static method cleanStackTrace of RobolectricInternals with the given type through
 * the supplied Lookup; lookup failures propagate as the declared checked exceptions.
 */
package androidx.compose.ui.text.android;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.robolectric.internal.bytecode.RobolectricInternals;

public final class k_2 {
    public static MethodHandle a(MethodHandles.Lookup lookup, MethodType methodType) throws IllegalAccessException, NoSuchMethodException {
        return lookup.findStatic(RobolectricInternals.class, "cleanStackTrace", methodType);
    }
}
