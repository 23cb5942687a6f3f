// Stands in for CameraX's VideoCapture use case (CameraX is not served): with no camera there is no recording surface,
// so releasing it (B) has nothing to free.
package androidx.camera.core;

public final class VideoCapture {
    /** Set while a recording runs; the save callbacks clear it. */
    public final java.util.concurrent.atomic.AtomicBoolean g = new java.util.concurrent.atomic.AtomicBoolean(false);

    /** A finished recording's results: a is where it was saved. */
    public static final class c_2 {
        public final android.net.Uri a;

        public c_2(android.net.Uri savedUri) {
            this.a = savedUri;
        }
    }

    /** The save callback of one recording (b). */
    public static final class d_2 {
        public final e_2 b;

        public d_2(e_2 recording) {
            this.b = recording;
        }
    }

    /** One recording: b is the use case that records it, a who receives the file. */
    public static final class e_2 {
        public final VideoCapture b;
        public final SaveConsumer a;

        public e_2(VideoCapture videoCapture, SaveConsumer saveConsumer) {
            this.b = videoCapture;
            this.a = saveConsumer;
        }
    }

    /** Receives a recording: its file, the view it was made for, and where the (code, uri) result goes. */
    public static final class SaveConsumer {
        public final java.io.File outputFile;
        public final android.view.View host;
        public final Result result;

        public SaveConsumer(java.io.File outputFile, android.view.View host, Result result) {
            this.outputFile = outputFile;
            this.host = host;
            this.result = result;
        }
    }

    public interface Result {
        void i(Object value);
    }
    public void B() {
    }

    /** Ends the recording that runs (none without a camera). */
    public void y() {
    }

    /** The recording pipeline's session config (z), rebuilt by z(cameraId, resolution) while a camera is attached (a). */
    public Object z;

    public Object a() {
        return null;
    }

    public String c() {
        return null;
    }

    public void z(String cameraId, Object resolution) {
    }

    /** Tells the camera that the use case's pipeline was reset (no camera here). */
    public void k() {
    }
}
