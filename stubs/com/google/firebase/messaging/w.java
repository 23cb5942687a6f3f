// Stands in for Firebase Messaging's notification proxy setup (R8 name w; not served): with no Play services to
// delegate to, it records the choice as done in the messaging preferences and completes the task.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class w implements Runnable {
    private final Context a;
    private final TaskCompletionSource<Void> c;

    public w(Context context, boolean delegateToSystem, TaskCompletionSource<Void> completion) {
        this.a = context;
        this.c = completion;
    }

    @Override
    public void run() {
        a.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                .putBoolean("proxy_notification_initialized", true).apply();
        c.trySetResult(null);
    }
}
