// Stands in for CameraX's AndroidImageReaderProxy (R8 name d_2; CameraX is not served): with no camera no image ever
// arrives, so acquiring gives none and its capacity is 0.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class d_2 implements ImageReaderProxy {
    @Override
    public s0 f() {
        return null;
    }

    @Override
    public int c() {
        return 0;
    }
}
