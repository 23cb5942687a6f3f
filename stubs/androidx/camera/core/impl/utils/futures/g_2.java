// Stands in for CameraX's Futures helper (R8 name g_2; CameraX is not served): d gives a future already holding a value.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class g_2 {
    public static <V> ListenableFuture<V> d(V value) {
        return new j_2.c_2<>(value);
    }
}
