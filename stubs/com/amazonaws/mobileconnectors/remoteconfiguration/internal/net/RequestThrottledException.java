// Stands in for the AWS Android SDK's RequestThrottledException (not served): the service refused a fetch for now.
package com.amazonaws.mobileconnectors.remoteconfiguration.internal.net;

public class RequestThrottledException extends Exception {
    public RequestThrottledException(String message) {
        super(message);
    }
}
