// Stands in for transport-runtime's WorkInitializer (R8 name q; not served): the event store b whose contexts with
// pending events (W) are each scheduled on the work scheduler c (a: context and attempt number).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public final class q {
    public final EventStore b;
    public final WorkScheduler c;

    public q(EventStore eventStore, WorkScheduler workScheduler) {
        this.b = eventStore;
        this.c = workScheduler;
    }

    public interface EventStore {
        Iterable<TransportContext> W();
    }

    public interface WorkScheduler {
        void a(TransportContext context, int attemptNumber);
    }
}
