// Stands in for the AWS Android SDK's ConfigurationNotFoundException (not served): no configuration is stored.
package com.amazonaws.mobileconnectors.remoteconfiguration.exceptions;

public class ConfigurationNotFoundException extends Exception {
    public ConfigurationNotFoundException(String message) {
        super(message);
    }
}
