// Stands in for Facebook's ExceptionAnalyzer enabled flag (R8 name b_2; private in facebook-core).
package com.facebook.internal.instrument;

public final class b_2 {
    public static boolean a;
}
