// Stands in for CameraX's ImageInfo (CameraX is not served); c is the rotation in degrees, getTimestamp the capture time.
package androidx.camera.core;

public interface ImageInfo {
    int c();

    default long getTimestamp() {
        return 0L;
    }
}
