/*
 * Fetches the notification channel registered under one fixed id from the manager it is given; the
 * result is null when no channel with that id exists.
 */
package androidx.compose.ui.contentcapture;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class b_2 {

    public b_2() {
    }

    public static NotificationChannel a(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }
}
