// Stands in for Facebook's crash-shield helper (R8 name a_2): b records that stored reports were sent; b(Object) and
// a(Object, Throwable) hand on to the real CrashShieldHandler.
package com.facebook.internal.instrument.crashshield;

public final class a_2 {
    public static boolean b;

    public static boolean b(Object object) {
        return CrashShieldHandler.isObjectCrashing(object);
    }

    public static void a(Object object, Throwable throwable) {
        CrashShieldHandler.handleThrowable(throwable, object);
    }
}
