// Stands in for CameraX's DeferrableSurface (CameraX is not served): with no camera no surface is ever provided, so
// only its closed-surface error is used.
package androidx.camera.core.impl;

public abstract class DeferrableSurface {

    public static final class SurfaceClosedException extends Exception {
        public final DeferrableSurface a;

        public SurfaceClosedException(String message, DeferrableSurface surface) {
            super(message);
            this.a = surface;
        }
    }
}
