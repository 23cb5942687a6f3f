// Stands in for CameraX camera2's CaptureSessionRepository (CameraX is not served): under lock b, the sessions being
// created (c) and the open ones (d).
package androidx.camera.camera2.internal;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CaptureSessionRepository {
    public final Object b = new Object();
    public final Set<SynchronizedCaptureSession> c = new LinkedHashSet<>();
    public final Set<SynchronizedCaptureSession> d = new LinkedHashSet<>();
}
