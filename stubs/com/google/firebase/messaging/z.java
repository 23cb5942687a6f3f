// Stands in for Firebase Messaging's preferences-backed queue (R8 name z; Firebase Messaging is not served): entries
// d are kept under key b of preferences a, each followed by separator c, and written on the executor after a change.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.amazon.android.apay.commonlibrary.browsinglib.activity.BrowsingTaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class z {
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();
    private final Executor e;

    public z(SharedPreferences preferences, String key, String separator, Executor executor) {
        this.a = preferences;
        this.b = key;
        this.c = separator;
        this.e = executor;
    }

    public boolean add(String entry) {
        synchronized (d) {
            boolean added = d.add(entry);
            if (added) {
                e.execute(new BrowsingTaskRunnable(this, 2));
            }
            return added;
        }
    }
}
