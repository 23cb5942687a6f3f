// Stands in for CameraX's ProcessingSurface (R8 name L0; CameraX is not served): under lock i, once j is set, its
// image reader k, input surface l and processing pipeline p have been released.
package androidx.camera.core;

import android.view.Surface;

public final class L0 {
    public final Object i = new Object();
    public boolean j;
    public final AutoCloseable k;
    public final Surface l;
    public final a_3 p;

    public interface a_3 {
        void a();
    }

    public L0(AutoCloseable imageReader, Surface inputSurface, a_3 pipeline) {
        this.k = imageReader;
        this.l = inputSurface;
        this.p = pipeline;
    }
}
