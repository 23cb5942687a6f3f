/*
 * Starts an audio focus request builder for the given kind of focus gain, such as transient gain.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;

public final class t0 {

    public t0() {
    }

    public static AudioFocusRequest.Builder b(int audioFocusGain) {
        return new AudioFocusRequest.Builder(audioFocusGain);
    }
}
