// Stands in for CameraX's shutdown step (R8 name q; CameraX is not served): with no camera to release, it completes
// the shutdown future at once.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class q implements Runnable {
    public final CameraX a;
    public final CallbackToFutureAdapter.Completer<Object> b;

    public q(CameraX cameraX, CallbackToFutureAdapter.Completer<Object> completer) {
        this.a = cameraX;
        this.b = completer;
    }

    @Override
    public void run() {
        b.set(null);
    }
}
