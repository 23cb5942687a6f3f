// Stands in for CameraX's ImageInfo (CameraX is not served); c is the rotation in degrees.
package androidx.camera.core;

public interface ImageInfo {
    int c();
}
