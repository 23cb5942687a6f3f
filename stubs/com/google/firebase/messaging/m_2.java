// Stands in for Firebase Messaging's notification-open analytics (R8 name m_2; not served): a logs the opened intent.
package com.google.firebase.messaging;

import android.content.Intent;
import android.util.Log;

public final class m_2 {
    public static void a(Intent intent) {
        Log.d("FirebaseMessaging", "Notification opened: " + intent.getAction());
    }
}
