/*
 * Reads the bitrate from a media format, returning -1 when the key is absent.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class f_2 {

    public f_2() {
    }

    public static int a(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }
}
