/*
 * Gives a notification channel a fixed description, which is shown to the user in its settings.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class l0 {

    public l0() {
    }

    public static void c(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Unified-Support Alerts");
    }
}
