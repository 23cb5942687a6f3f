// Stands in for Firestore's connectivity monitor (R8 name h_2; Firestore is not served): a is the queue its network
// callbacks run on.
package com.google.firebase.firestore.remote;

import java.util.concurrent.Executor;

public final class h_2 {
    public final Queue a;

    public h_2(Executor executor) {
        this.a = new Queue(executor);
    }

    public static final class Queue {
        private final Executor executor;

        Queue(Executor executor) {
            this.executor = executor;
        }

        public void a(Runnable task) {
            executor.execute(task);
        }
    }
}
