// Stands in for CameraX's ImageReaderProxy (CameraX is not served): f acquires the next image (null when empty), c is
// the reader's capacity.
package androidx.camera.core.impl;

import androidx.camera.core.s0;

public interface ImageReaderProxy {
    s0 f();

    int c();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
