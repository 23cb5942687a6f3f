// Stands in for Firestore's network-change task (R8 name e_2; Firestore is not served): there is no stream to restart.
package com.google.firebase.firestore.remote;

import java.util.concurrent.Callable;

public final class e_2 implements Callable<Void> {
    public final h_2 a;

    public e_2(h_2 monitor) {
        this.a = monitor;
    }

    @Override
    public Void call() {
        return null;
    }
}
