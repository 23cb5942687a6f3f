// Stands in for the AWS Android SDK's remote configuration (not served).
package com.amazonaws.mobileconnectors.remoteconfiguration;

import org.json.JSONObject;

public interface Configuration {
    JSONObject getAsJsonObject();
}
