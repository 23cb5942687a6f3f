// Stands in for the AWS Android SDK's remote configuration (not served).
package com.amazonaws.mobileconnectors.remoteconfiguration;

import org.json.JSONObject;

public interface Configuration {
    JSONObject getAsJsonObject();

    default String getAsJsonString() {
        JSONObject json = getAsJsonObject();
        return json == null ? null : json.toString();
    }
}
