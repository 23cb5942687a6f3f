// Stands in for CameraX view's OutputFileResults (CameraX is not served): a is the saved recording's uri.
package androidx.camera.view.video;

public final class c_2 {
    public final android.net.Uri a;

    public c_2(android.net.Uri savedUri) {
        this.a = savedUri;
    }
}
