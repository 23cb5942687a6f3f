// Stands in for Firebase Performance's TraceMetric (R8 name j_2; Firebase Performance is not served): a named trace;
// b_2 is its builder, t builds it.
package com.google.firebase.perf.v1;

public final class j_2 {
    public final String name;

    j_2(String name) {
        this.name = name;
    }

    public static final class b_2 {
        public String name;

        public j_2 t() {
            return new j_2(name);
        }
    }
}
