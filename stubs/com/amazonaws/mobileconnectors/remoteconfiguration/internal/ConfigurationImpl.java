// Stands in for the AWS Android SDK's ConfigurationImpl (not served): a configuration's JSON text and when it was
// stored.
package com.amazonaws.mobileconnectors.remoteconfiguration.internal;

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class ConfigurationImpl implements Configuration {
    private final String json;
    public final Date timestamp;

    public ConfigurationImpl(String json, Date timestamp) {
        this.json = json;
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject getAsJsonObject() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String getAsJsonString() {
        return json;
    }
}
