// Stands in for CameraX's captured image proxy (R8 name P0; CameraX is not served) with its image info c.
package androidx.camera.core;

public final class P0 {
    public final ImageInfo c;

    public P0(ImageInfo info) {
        this.c = info;
    }
}
