// Stands in for Facebook's thread-check switch (R8 name a_2): reading a turns the real ThreadCheckHandler on.
package com.facebook.internal.instrument.threadcheck;

public final class a_2 {
    public static final boolean a;

    static {
        ThreadCheckHandler.enable();
        a = true;
    }
}
