// Stands in for Firebase Performance's AppStartTrace (Firebase Performance is not served): L is the process start time,
// b the transport its app start trace goes to.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

public final class AppStartTrace {
    public static Timer L;

    public final TransportManager b = new TransportManager();
}
