// Stands in for Firebase Crashlytics' deferred native-component proxy (R8 name c_2; Crashlytics is not served): b holds
// the native component once its provider is available.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>(null);
}
