// Stands in for Firebase Remote Config (not served): no config is ever fetched, so activate() has nothing to activate
// and answers false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
