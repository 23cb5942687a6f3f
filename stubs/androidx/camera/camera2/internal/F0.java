// Stands in for CameraX camera2's SynchronizedCaptureSessionBase (R8 name F0; CameraX is not served): the repository b
// that lists it and the state callback f that it reports to. With no camera device no capture session is opened, so
// closing one (n) has nothing to release.
package androidx.camera.camera2.internal;

public class F0 implements SynchronizedCaptureSession {
    public final CaptureSessionRepository b;
    public final SynchronizedCaptureSession.StateCallback f;

    public F0(CaptureSessionRepository repository, SynchronizedCaptureSession.StateCallback callback) {
        this.b = repository;
        this.f = callback;
    }

    @Override
    public SynchronizedCaptureSession.StateCallback b() {
        return f;
    }

    public void n(SynchronizedCaptureSession session) {
    }
}
