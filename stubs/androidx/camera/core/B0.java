// Stands in for CameraX's MetadataImageReader (R8 name B0; CameraX is not served): a guards it, d is closed, i holds
// the acquired images by timestamp; with no camera metadata, k has nothing to match them with.
package androidx.camera.core;

import android.util.LongSparseArray;

public final class B0 implements androidx.camera.core.impl.ImageReaderProxy {
    public final Object a = new Object();
    public boolean d;
    public final LongSparseArray<s0> i = new LongSparseArray<>();
    public void k() {
    }

    /** As a reader it hands out no image (no camera). */
    @Override
    public s0 f() {
        return null;
    }

    @Override
    public int c() {
        return 0;
    }
}
