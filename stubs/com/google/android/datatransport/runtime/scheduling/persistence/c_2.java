// Stands in for transport-runtime's event store under its R8 name (not served): the call a critical section runs.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface c_2 {
    Object c();
}
