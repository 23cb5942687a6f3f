// Stands in for CameraX camera2's capture result (R8 name e_2; CameraX is not served): the frame's timestamp.
package androidx.camera.camera2.internal;

public final class e_2 {
    public final long a;

    public e_2(long timestamp) {
        this.a = timestamp;
    }
}
