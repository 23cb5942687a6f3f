// Stands in for CameraX's SurfaceRequest.Result (R8 name h_2; CameraX is not served): a result code and its surface.
package androidx.camera.core;

import android.view.Surface;

public final class h_2 {
    public final int a;
    public final Surface b;

    public h_2(int resultCode, Surface surface) {
        this.a = resultCode;
        this.b = surface;
    }
}
