// Stands in for Firebase Remote Config's interop interface (R8 name a_2; not served): a registers a Crashlytics rollouts listener.
package com.google.firebase.remoteconfig.interop;

public interface a_2 {
    void a(com.google.firebase.crashlytics.internal.d_2 listener);
}
