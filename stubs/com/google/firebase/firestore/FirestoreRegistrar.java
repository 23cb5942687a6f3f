// Stands in for Firebase Firestore's component registrar (Firestore is not served): its factory a finds no Firestore
// in the component container and gives none.
package com.google.firebase.firestore;

import com.google.firebase.components.ComponentContainer;

public final class FirestoreRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
