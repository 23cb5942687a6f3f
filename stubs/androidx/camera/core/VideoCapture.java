// Stands in for CameraX's VideoCapture use case (CameraX is not served): with no camera there is no recording surface,
// so releasing it (B) has nothing to free.
package androidx.camera.core;

public final class VideoCapture {
    public void B() {
    }
}
