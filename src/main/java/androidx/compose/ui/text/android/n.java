/*
 * Returns the method type of a method taking no arguments and returning Object.
 */
package androidx.compose.ui.text.android;

import java.lang.invoke.MethodType;

public final class n {
    public static MethodType a() {
        return MethodType.methodType(Object.class);
    }
}
