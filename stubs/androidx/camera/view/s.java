// Stands in for CameraX view's preview transformation listener (R8 name s; camera-view is not served): a keeps the
// latest transformation of the preview; with no camera no frame is drawn with it.
package androidx.camera.view;

import androidx.camera.core.i_2;

public final class s {
    public i_2 transformationInfo;

    public void a(i_2 info) {
        transformationInfo = info;
    }
}
