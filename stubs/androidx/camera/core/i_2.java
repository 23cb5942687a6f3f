// Stands in for CameraX's SurfaceRequest.TransformationInfo (R8 name i_2; CameraX is not served): how a preview frame
// is cropped and turned.
package androidx.camera.core;

import android.graphics.Rect;

public final class i_2 {
    public final Rect a;
    public final int b;

    public i_2(Rect cropRect, int rotationDegrees) {
        this.a = cropRect;
        this.b = rotationDegrees;
    }
}
