// Stands in for the AWS Android SDK's RemoteConfigurationManager (not served): a is the app configuration id, b the
// stored configuration, c the service that answers fetches, d the attributes sent, e the preferences holding the
// instance id, f the hash of the attributes last fetched with, g the sync throttle.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import android.content.SharedPreferences;

import com.amazonaws.mobileconnectors.remoteconfiguration.internal.model.RemoteConfiguration;

import java.util.HashMap;

public final class RemoteConfigurationManager {
    public final String a;
    public final Store b;
    public final Fetcher c;
    public final HashMap<String, String> d = new HashMap<>();
    public final SharedPreferences e;
    public int f;
    public final SyncThrottle g = new SyncThrottle();

    public RemoteConfigurationManager(String appConfigurationId, Store store, Fetcher fetcher, SharedPreferences preferences) {
        this.a = appConfigurationId;
        this.b = store;
        this.c = fetcher;
        this.e = preferences;
    }

    public interface Store {
        RemoteConfiguration readRemoteConfiguration(String appConfigurationId) throws Exception;

        void saveConfiguration(RemoteConfiguration configuration);

        void deleteConfiguration();
    }

    public interface Fetcher {
        RemoteConfiguration fetch(String appConfigurationId, Object attributes, String entityTag, String instanceId) throws Exception;
    }

    public static final class SyncThrottle {
        public static final int CAUSE_NONE = 0;
        public static final int CAUSE_INTERVAL = 10;
        public static final int CAUSE_FAILURE = 20;
        public static final int CAUSE_THROTTLED = 30;
        private static final long MIN_INTERVAL_MS = 60 * 60 * 1000L;
        private static final long FIRST_BACKOFF_MS = 60 * 1000L;

        private long nextSyncAt;
        private long backoffMs = FIRST_BACKOFF_MS;
        private int cause = CAUSE_NONE;

        public boolean isSyncAllowedRightNow() {
            return System.currentTimeMillis() >= nextSyncAt;
        }

        public int getCause() {
            return cause;
        }

        public long getTimeToNextSyncInMS() {
            return Math.max(0L, nextSyncAt - System.currentTimeMillis());
        }

        public void updateSyncTimeAfterSuccess() {
            backoffMs = FIRST_BACKOFF_MS;
            nextSyncAt = System.currentTimeMillis() + MIN_INTERVAL_MS;
            cause = CAUSE_INTERVAL;
        }

        public void updateSyncTimeAfterFailure() {
            nextSyncAt = System.currentTimeMillis() + backoffMs;
            backoffMs = Math.min(backoffMs * 2, MIN_INTERVAL_MS);
            cause = CAUSE_FAILURE;
        }

        public void updateSyncTimeAfterThrottle(int retryAfterSeconds) {
            nextSyncAt = System.currentTimeMillis() + Math.max(retryAfterSeconds * 1000L, backoffMs);
            backoffMs = Math.min(backoffMs * 2, MIN_INTERVAL_MS);
            cause = CAUSE_THROTTLED;
        }
    }
}
