// Stands in for Firebase Messaging's entry point (not served): it keeps the app context d and, on creation, sets up
// the notification proxy once through l_2 kind 2 on its init executor.
package com.google.firebase.messaging;

import android.content.Context;

import androidx.camera.camera2.internal.l_2;

import java.util.concurrent.Executor;

public final class FirebaseMessaging {
    public final Context d;

    public FirebaseMessaging(Context context, Executor initExecutor) {
        this.d = context;
        initExecutor.execute(new l_2(this, 2));
    }
}
