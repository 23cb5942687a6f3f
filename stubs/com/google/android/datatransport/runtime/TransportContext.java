// Stands in for transport-runtime's TransportContext (not served): the backend and priority that events go out with.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
