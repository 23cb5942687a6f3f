// Stands in for Firestore's query listener (R8 name g_2; Firestore is not served): no query is listened to.
package com.google.firebase.firestore.core;

public final class g_2 {
}
