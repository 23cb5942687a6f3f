// Stands in for Firebase's lazy component set (R8 name p; Firebase keeps LazySet package-private): providers wait in a
// until the set b is built.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class p {
    public final Set<Provider<?>> a = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> b = null;
}
