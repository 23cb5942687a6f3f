// Stands in for CameraX camera2's camera release step (R8 name x; CameraX is not served): with no camera device open,
// the release is done at once.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class x implements Runnable {
    public final Camera2CameraImpl a;
    public final CallbackToFutureAdapter.Completer<Object> b;

    public x(Camera2CameraImpl camera, CallbackToFutureAdapter.Completer<Object> completer) {
        this.a = camera;
        this.b = completer;
    }

    @Override
    public void run() {
        if (b != null) {
            b.set(null);
        }
    }
}
