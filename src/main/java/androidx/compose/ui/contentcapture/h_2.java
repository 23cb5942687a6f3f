/*
 * Holds one static method, which takes nothing, returns nothing and runs no statements.
 */
package androidx.compose.ui.contentcapture;

public final class h_2 {

    public h_2() {
    }

    public static void b() {
    }
}
