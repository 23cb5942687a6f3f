// Stands in for CameraX's ImageSaver (CameraX is not served). With no camera there is no JPEG to write, so a run
// saves nothing.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageSaver implements Runnable {
    public final P0 a;
    public final Object b;
    public final int c;
    public final int d;
    public final Executor e;
    public final Object f;

    public ImageSaver(P0 image, Object outputOptions, int rotationDegrees, int jpegQuality, Executor sequentialExecutor, Object callback) {
        this.a = image;
        this.b = outputOptions;
        this.c = rotationDegrees;
        this.d = jpegQuality;
        this.e = sequentialExecutor;
        this.f = callback;
    }

    @Override
    public void run() {
    }
}
