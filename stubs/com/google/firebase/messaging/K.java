// Stands in for Firebase Messaging's in-app service connection (R8 name K; not served): a_2 is a request to handle an
// intent (a), finished through b (d completes it). No messaging service runs here.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class K {

    public static final class a_2 {
        public final Intent a;
        public final Finish b = new Finish();

        public a_2(Intent intent) {
            this.a = intent;
        }
    }

    public static final class Finish {
        public final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

        public void d(Void result) {
            source.trySetResult(result);
        }
    }
}
