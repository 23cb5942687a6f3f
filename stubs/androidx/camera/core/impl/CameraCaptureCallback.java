// Stands in for CameraX's CameraCaptureCallback (CameraX is not served): the type that capture callbacks are kept as;
// b is told of a completed capture (none without a camera).
package androidx.camera.core.impl;

import androidx.camera.camera2.internal.e_2;

public abstract class CameraCaptureCallback {
    public void b(e_2 result) {
    }
}
