// Stands in for the Facebook SDK's cloud-bridge manager log tag (R8 name b_2; the real AppEventsCAPIManager keeps it private).
package com.facebook.appevents.cloudbridge;

public final class b_2 {
    public static final Object b = AppEventsCAPIManager.class.getCanonicalName();
}
