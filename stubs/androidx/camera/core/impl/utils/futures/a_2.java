// Stands in for CameraX's AsyncFunction (R8 name a_2; CameraX is not served): turns a value into a future.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2 {
    ListenableFuture<?> apply(Object input) throws Exception;
}
