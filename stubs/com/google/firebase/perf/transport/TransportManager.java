// Stands in for Firebase Performance's TransportManager (Firebase Performance is not served): c logs a trace metric
// with the process state; there is no backend to send it to.
package com.google.firebase.perf.transport;

import android.util.Log;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.j_2;

public final class TransportManager {
    public void c(j_2 traceMetric, ApplicationProcessState state) {
        Log.d("FirebasePerformance", "trace " + traceMetric.name + " (" + state + ")");
    }
}
