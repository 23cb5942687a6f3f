// Stands in for the AWS Android SDK's RemoteConfiguration (not served): a fetched or stored configuration.
package com.amazonaws.mobileconnectors.remoteconfiguration.internal.model;

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;

public interface RemoteConfiguration {
    Configuration getConfiguration();

    String getAppConfigurationId();

    String getOrigin();

    String getEntityTag();

    boolean isUpdate();
}
