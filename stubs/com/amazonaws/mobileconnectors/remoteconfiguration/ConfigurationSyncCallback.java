// Stands in for the AWS Android SDK's remote-configuration sync callback (not served).
package com.amazonaws.mobileconnectors.remoteconfiguration;

public interface ConfigurationSyncCallback {
    void onConfigurationModified(Configuration configuration);

    void onConfigurationUnmodified(Configuration configuration);

    void onThrottle(long throttleTimeMs);

    void onFailure(Exception exception);
}
