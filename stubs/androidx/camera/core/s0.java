// Stands in for CameraX's ImageProxy (R8 name s0; CameraX is not served): Q1 gives the image's info.
package androidx.camera.core;

public interface s0 {
    ImageInfo Q1();
}
