/*
 * Reads one integer entry from a media format, giving -1 when the key is absent, and opens an
 * empty surface transaction.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;
import android.view.SurfaceControl;

public final class x {

    public x() {
    }

    public static int b(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    public static SurfaceControl.Transaction c() {
        // Changes queued on the transaction take effect only when apply is called on it.
        return new SurfaceControl.Transaction();
    }
}
