// Stands in for Firebase Performance's Timer (Firebase Performance is not served): the moment it was made.
package com.google.firebase.perf.util;

import android.os.SystemClock;

public final class Timer {
    public final long elapsedRealtimeMicros = SystemClock.elapsedRealtime() * 1000;
}
