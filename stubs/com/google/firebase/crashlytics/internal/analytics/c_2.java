// Stands in for Firebase Crashlytics' blocking analytics event logger (R8 name c_2; Crashlytics is not served): the
// logger it wraps and how long it waits for an event to come back.
package com.google.firebase.crashlytics.internal.analytics;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    public final d_2 a;
    public final long b;

    public c_2(d_2 logger, int timeout, TimeUnit unit) {
        this.a = logger;
        this.b = unit.toMillis(timeout);
    }
}
