package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;

public final class V {

    public V() {
    }

    public static NotificationChannel c(String name) {
        // Importance 2 is IMPORTANCE_LOW; the channel id is fixed.
        return new NotificationChannel("cast_remote_display_local_service", name, 2);
    }

    public static AudioFocusRequest.Builder d() {
        // Focus gain 2 is AUDIOFOCUS_GAIN_TRANSIENT.
        return new AudioFocusRequest.Builder(2);
    }
}
