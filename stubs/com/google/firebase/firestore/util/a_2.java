// Stands in for Firestore's queued task (R8 name a_2; Firestore is not served): a unit of work that may throw.
package com.google.firebase.firestore.util;

public interface a_2 {
    void call() throws Exception;
}
