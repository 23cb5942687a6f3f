// Stands in for CameraX's SurfaceRequest (CameraX is not served): a camera's request for a surface to draw into; with
// no camera none is ever made.
package androidx.camera.core;

public final class SurfaceRequest {
}
