// Stands in for CameraX's Logger (R8 name y0; CameraX is not served): a and b log an error under a tag.
package androidx.camera.core;

import android.util.Log;

public final class y0 {
    public static void b(String tag) {
        Log.e(tag, "Application executor rejected executing the callback.");
    }

    public static void a(String tag) {
        Log.e(tag, "Failed to acquire next image.");
    }
}
