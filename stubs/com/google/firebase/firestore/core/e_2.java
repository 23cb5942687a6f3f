// Stands in for Firestore's query listener registration (R8 name e_2; Firestore is not served): nothing is listened to.
package com.google.firebase.firestore.core;

public final class e_2 {
}
