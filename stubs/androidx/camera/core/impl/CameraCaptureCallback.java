// Stands in for CameraX's CameraCaptureCallback (CameraX is not served): the type that capture callbacks are kept as.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
}
