// Stands in for Firebase Crashlytics' remote-config rollouts listener (R8 name d_2; Crashlytics is not served).
package com.google.firebase.crashlytics.internal;

public final class d_2 {
}
