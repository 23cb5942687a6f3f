// Stands in for CameraX camera2's SynchronizedCaptureSessionImpl (R8 name K0; CameraX is not served): r completes
// when streaming starts; w (its start-streaming step) has no device to start.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class K0 {
    public CallbackToFutureAdapter.Completer<Void> r;

    public static void w(K0 session) {
    }
}
