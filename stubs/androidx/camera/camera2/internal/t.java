// Stands in for CameraX camera2's Camera2CameraControlImpl (R8 name t; CameraX is not served): its executor,
// its session callback b_2 holding the capture-result listeners, the listener type c_2, and the capture callbacks s
// (a_2) with the executor each runs on; k ends a use. With no capture session, k has no count to keep and r no
// request to resubmit.
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class t {
    public final Executor c;
    public final a_2 s = new a_2();
    /** Its session callback and two of its controls. */
    public final b_2 b = new b_2();
    public final Control i = new Control();
    public final Control m = new Control();

    public t(Executor executor) {
        this.c = executor;
    }

    public void k() {
    }

    public void r() {
    }

    public static final class a_2 {
        public final Set<CameraCaptureCallback> a = new HashSet<>();
        public final Map<CameraCaptureCallback, Executor> b = new HashMap<>();
    }

    public static final class b_2 {
        public final HashSet<c_2> a = new HashSet<>();
    }

    /** A control: g runs a request (with no device it completes at once), h listens for capture results. */
    public static final class Control {
        public final c_2 h = result -> true;

        public void g(androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer) {
            completer.set(null);
        }
    }

    public interface c_2 {
        boolean a(TotalCaptureResult result);
    }
}
