// Stands in for Facebook's ANR report ordering (R8 name d_2): the class the crash shield keys that comparison by.
package com.facebook.internal.instrument.anrreport;

public final class d_2 {
    private d_2() {
    }
}
