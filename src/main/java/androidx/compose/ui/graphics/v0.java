/*
 * Contains only an empty static method with no arguments.
 */
package androidx.compose.ui.graphics;

public final class v0 {

    public v0() {
    }

    public static void b() {
    }
}
