// Stands in for Jetpack WindowManager's window info tracker (R8 name o; androidx.window is not served): its listener
// registration c_2 hands layout changes to consumer c.
package androidx.window.layout;

import androidx.core.util.Consumer;

public final class o {

    public static final class c_2 {
        public final Consumer<u> c;

        public c_2(Consumer<u> consumer) {
            this.c = consumer;
        }
    }
}
