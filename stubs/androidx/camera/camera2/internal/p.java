// Stands in for a CameraX camera2 control task (R8 name p; CameraX is not served). With no camera device, kind 0
// (the auto-focus trigger) completes its future at once with no result.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class p implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public p(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public void run() {
        if (a == 0) {
            ((CallbackToFutureAdapter.Completer<Object>) c).set(null);
        }
    }
}
