// Stands in for CameraX camera2's Camera2CameraImpl (CameraX is not served): with no camera device, attaching use
// cases (y) opens no session; f is its camera control.
package androidx.camera.camera2.internal;

import java.util.ArrayList;

public final class Camera2CameraImpl {
    public final t f;
    /** Its camera executor (c_4) and the count of release requests (p). */
    public final java.util.concurrent.Executor c_4 = Runnable::run;
    public final java.util.concurrent.atomic.AtomicInteger p = new java.util.concurrent.atomic.AtomicInteger();

    public Camera2CameraImpl(t control) {
        this.f = control;
    }

    public void y(ArrayList<Object> useCases) {
    }

    /** Its state callback's posted step (a); with no camera device there is no state to move. */
    public static final class c_2 {
        public void a() {
        }
    }
}
