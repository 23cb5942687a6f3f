// Stands in for a Robolectric internal (R8 name j_2) whose nested c_2 names an instrumented method from its class and name.
package org.robolectric.internal.bytecode;

public final class j_2 {
    public interface c_2 {
        String a(String className, String methodName);
    }
}
