// Stands in for CameraX's CameraXExecutors (R8 name a_2; CameraX is not served): a is the direct executor.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class a_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
