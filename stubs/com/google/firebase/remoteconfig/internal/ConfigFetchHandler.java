// Stands in for Firebase Remote Config's ConfigFetchHandler (not served): a_2 is a fetch's response.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {

    public static final class a_2 {
    }
}
