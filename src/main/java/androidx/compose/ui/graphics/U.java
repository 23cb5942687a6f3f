/*
 * Asks the audio manager for audio focus using a prebuilt request; s0.c gives that focus back.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class U {

    public U() {
    }

    public static void c(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.requestAudioFocus(audioFocusRequest);
    }
}
