/*
 * Creates a notification channel: importance is taken first but passed last, as the platform
 * constructor expects id, name, importance.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class c0 {

    public c0() {
    }

    public static NotificationChannel b(int importance, String id, String name) {
        return new NotificationChannel(id, name, importance);
    }
}
