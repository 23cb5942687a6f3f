/*
 * Builds two platform objects with preset settings. The first is a low-importance notification
 * channel that only takes a display name. The second is an audio focus request builder asking for
 * transient focus.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class V {

    public V() {
    }

    /**
     * Only the visible name varies; low importance means the channel's notifications make no
     * sound.
     */
    public static NotificationChannel c(String name) {
        // The channel id is fixed.
        return new NotificationChannel("cast_remote_display_local_service", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static AudioFocusRequest.Builder d() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
