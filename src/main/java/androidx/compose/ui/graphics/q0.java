/*
 * Holds a single static method with no parameters and no statements.
 */
package androidx.compose.ui.graphics;

public final class q0 {

    public q0() {
    }

    public static void b() {
    }
}
