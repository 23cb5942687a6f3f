// Stands in for Firebase Crashlytics' native component (R8 name a_2; Crashlytics is not served): nothing here calls it.
package com.google.firebase.crashlytics.internal;

public interface a_2 {
}
