/*
 * Holds one static method, d, which takes no arguments and does nothing.
 */
package androidx.compose.material3.internal;

public final class w {
    public static void d() {
    }
}
