/*
 * Creates a notification channel with a fixed id, the given name and low importance, which the
 * platform value 2 denotes.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class W {

    public W() {
    }

    public static NotificationChannel c(String name) {
        return new NotificationChannel("cast_media_notification", name, 2);
    }
}
