// Stands in for CameraX's SessionConfig (CameraX is not served): its builder b_2, whose h clears the surfaces gathered so far.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class SessionConfig {

    public static final class b_2 {
        public final List<DeferrableSurface> a = new ArrayList<>();

        public void h() {
            a.clear();
        }
    }
}
