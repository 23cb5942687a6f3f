// Stands in for the AWS Android SDK's RemoteConfigurationImpl (not served).
package com.amazonaws.mobileconnectors.remoteconfiguration.internal.model;

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;

public final class RemoteConfigurationImpl implements RemoteConfiguration {
    private final Configuration configuration;
    private final String appConfigurationId;
    private final String origin;
    private final String entityTag;
    private final boolean update;

    public RemoteConfigurationImpl(Configuration configuration, String appConfigurationId, String origin, String entityTag, boolean update) {
        this.configuration = configuration;
        this.appConfigurationId = appConfigurationId;
        this.origin = origin;
        this.entityTag = entityTag;
        this.update = update;
    }

    @Override
    public Configuration getConfiguration() {
        return configuration;
    }

    @Override
    public String getAppConfigurationId() {
        return appConfigurationId;
    }

    @Override
    public String getOrigin() {
        return origin;
    }

    @Override
    public String getEntityTag() {
        return entityTag;
    }

    @Override
    public boolean isUpdate() {
        return update;
    }
}
