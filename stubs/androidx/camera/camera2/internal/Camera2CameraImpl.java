// Stands in for CameraX camera2's Camera2CameraImpl (CameraX is not served): with no camera device, attaching use
// cases (y) opens no session; f is its camera control.
package androidx.camera.camera2.internal;

import java.util.ArrayList;

public final class Camera2CameraImpl {
    public final t f;

    public Camera2CameraImpl(t control) {
        this.f = control;
    }

    public void y(ArrayList<Object> useCases) {
    }
}
