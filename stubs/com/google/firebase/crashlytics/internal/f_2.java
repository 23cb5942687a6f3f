// Stands in for Firebase Crashlytics' Logger (R8 name f_2; Crashlytics is not served): a checks a log level.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class f_2 {
    public static final f_2 b = new f_2();

    public boolean a(int level) {
        return Log.isLoggable("FirebaseCrashlytics", level);
    }
}
