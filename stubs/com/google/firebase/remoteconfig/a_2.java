// Stands in for Firebase Remote Config's ConfigUpdate (R8 name a_2; Remote Config is not served): the keys that a
// real-time update changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public final class a_2 {
    public final Set<String> updatedKeys;

    public a_2(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
