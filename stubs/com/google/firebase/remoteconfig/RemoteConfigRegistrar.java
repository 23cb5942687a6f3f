// Stands in for Firebase Remote Config's component registrar (not served): its factory (R8 name a) makes the stand-in FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class RemoteConfigRegistrar {
    public static FirebaseRemoteConfig a(Qualified<?> blockingExecutor, ComponentContainer container) {
        return new FirebaseRemoteConfig();
    }
}
