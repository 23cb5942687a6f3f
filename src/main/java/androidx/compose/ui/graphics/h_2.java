/*
 * Passes the supplier to ThreadLocal.withInitial, which builds a thread-local seeded per thread
 * from it.
 */
package androidx.compose.ui.graphics;

public final class h_2 {

    public h_2() {
    }

    public static void d(org.robolectric.shadows.i_2 supplier) {
        ThreadLocal.withInitial(supplier);
    }
}
