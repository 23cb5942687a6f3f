// Stands in for CameraX camera2's Camera2CameraControlImpl (R8 name t; CameraX is not served): its executor,
// its session callback b_2 holding the capture-result listeners, and the listener type c_2.
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class t {
    public final Executor c;

    public t(Executor executor) {
        this.c = executor;
    }

    public static final class b_2 {
        public final HashSet<c_2> a = new HashSet<>();
    }

    public interface c_2 {
        boolean a(TotalCaptureResult result);
    }
}
