/*
 * Gives back audio focus held through a request, undoing U.c; the request passed should be the one
 * used to gain focus.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class s0 {

    public s0() {
    }

    public static void c(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
