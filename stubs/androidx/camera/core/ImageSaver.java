// Stands in for CameraX's ImageSaver (CameraX is not served). With no camera there is no JPEG, so a run writes an empty
// temporary file and hands it to u0, which moves it to the destination in options c and reports the result on the
// callback executor d; errors go to the callback e on d.
package androidx.camera.core;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;

import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewController;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageSaver implements Runnable {
    public final P0 a;
    public final ImageCapture.OutputFileOptions c;
    public final Executor d;
    public final CameraPreviewController.ImageSavedCallback e;

    public enum SaveError { FILE_IO_FAILED, UNKNOWN }

    public ImageSaver(P0 image, ImageCapture.OutputFileOptions outputOptions, int rotationDegrees, int jpegQuality, Executor callbackExecutor, CameraPreviewController.ImageSavedCallback callback) {
        this.a = image;
        this.c = outputOptions;
        this.d = callbackExecutor;
        this.e = callback;
    }

    @Override
    public void run() {
        File tempFile;
        try {
            tempFile = File.createTempFile("CameraX", ".tmp");
        } catch (IOException ex) {
            c(SaveError.FILE_IO_FAILED, "Failed to create temp file.", ex);
            return;
        }
        new u0(0, this, tempFile).run();
    }

    public static void a(File file, OutputStream stream) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                stream.write(buffer, 0, read);
            }
        }
    }

    public boolean b(File file, Uri uri) throws IOException {
        try (OutputStream out = c.b.openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            a(file, out);
            return true;
        }
    }

    public void d(Uri uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put("is_pending", 0);
            c.b.update(uri, values, null, null);
        }
    }

    public void c(SaveError error, String message, Exception cause) {
        d.execute(() -> e.onError(error, message, cause));
    }
}
