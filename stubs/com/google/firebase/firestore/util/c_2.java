// Stands in for Firestore's executors (R8 name c_2; Firestore is not served): c runs a task on the calling thread.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class c_2 {
    public static final Executor c = Runnable::run;
}
