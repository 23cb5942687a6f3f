/*
 * Holds one static method that takes no input, has no body and returns nothing.
 */
package androidx.compose.ui.graphics;

public final class p0 {

    public p0() {
    }

    public static void c() {
    }
}
