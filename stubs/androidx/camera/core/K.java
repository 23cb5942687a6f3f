// Stands in for CameraX's non-blocking image analyzer (R8 name K; CameraX is not served, and no camera runs): g guards
// the image being analysed (i) and the newest image waiting (h); e hands an image on for analysis.
package androidx.camera.core;

public class K {
    public final Object g = new Object();
    public s0 i;
    public s0 h;

    public void e(s0 image) {
        i = image;
    }
}
