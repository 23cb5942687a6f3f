// Stands in for CameraX's ImageCapture (CameraX is not served): its I/O executor n, the executor G that a save reports on,
// the captured-image callback e_2 that holds the pending save request, the output options and results of a save.
// With no camera, takePicture hands over a blank image at once, and the save runs on it.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewController;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture {
    public final Executor n;
    public final Executor G;

    public ImageCapture(Executor ioExecutor, Executor callbackExecutor) {
        this.n = ioExecutor;
        this.G = callbackExecutor;
    }

    public void takePicture(OutputFileOptions options, int jpegQuality, CameraPreviewController.ImageSavedCallback callback) {
        e_2 captured = new e_2(new SaveRequest(options, jpegQuality, callback, this));
        new q0(0, captured, new P0(() -> 0)).run();
    }

    public static final class OutputFileOptions {
        public final File a;
        public final ContentResolver b;
        public final Uri c;
        public final ContentValues d;
        public final OutputStream e;

        public OutputFileOptions(File file, ContentResolver resolver, Uri collection, ContentValues values, OutputStream stream) {
            this.a = file;
            this.b = resolver;
            this.c = collection;
            this.d = values;
            this.e = stream;
        }
    }

    public static final class h_2 {
        public Uri a;
    }

    public static final class SaveRequest {
        public final OutputFileOptions a;
        public final int b;
        public final CameraPreviewController.ImageSavedCallback c;
        public final ImageCapture e;

        public SaveRequest(OutputFileOptions outputOptions, int jpegQuality, CameraPreviewController.ImageSavedCallback callback, ImageCapture imageCapture) {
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
