// Stands in for CameraX camera2's SynchronizedCaptureSessionBase (R8 name F0; CameraX is not served): with no camera
// device no capture session is opened, so nothing of it is read.
package androidx.camera.camera2.internal;

public class F0 {
}
