// Stands in for CameraX's Camera (CameraX is not served): its control and info.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
