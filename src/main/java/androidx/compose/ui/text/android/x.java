/*
 * Declares a class whose single static method has an empty body.
 */
package androidx.compose.ui.text.android;

public final class x {
    public static void a() {
    }
}
