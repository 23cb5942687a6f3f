// Stands in for CameraX's ImageCapture (CameraX is not served): its I/O executor n, its sequential I/O executor G,
// and the captured-image callback e_2 that holds the pending save request.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageCapture {
    public final Executor n;
    public final Executor G;

    public ImageCapture(Executor ioExecutor, Executor sequentialIoExecutor) {
        this.n = ioExecutor;
        this.G = sequentialIoExecutor;
    }

    public static final class SaveRequest {
        public final Object a;
        public final int b;
        public final Object c;
        public final ImageCapture e;

        public SaveRequest(Object outputOptions, int jpegQuality, Object callback, ImageCapture imageCapture) {
            this.a = outputOptions;
            this.b = jpegQuality;
            this.c = callback;
            this.e = imageCapture;
        }
    }

    public static final class e_2 {
        public final SaveRequest e;

        public e_2(SaveRequest request) {
            this.e = request;
        }
    }
}
