/*
 * Turns on MediaParser's eagerlyExposeTrackType parameter by setting it to Boolean.TRUE.
 */
package androidx.compose.ui.text.android;

import android.media.MediaParser;

public final class t {
    public static void a(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", Boolean.TRUE);
    }
}
