// Stands in for CameraX camera2's SynchronizedCaptureSession (CameraX is not served): b gives the session's state
// callback, whose j (closed) and n (session finished) are told about a session.
package androidx.camera.camera2.internal;

public interface SynchronizedCaptureSession {
    StateCallback b();

    abstract class StateCallback {
        public void j(SynchronizedCaptureSession session) {
        }

        public void n(SynchronizedCaptureSession session) {
        }
    }
}
