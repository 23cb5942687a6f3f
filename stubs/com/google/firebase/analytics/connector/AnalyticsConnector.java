// Stands in for Firebase Analytics' AnalyticsConnector (not served). g registers a listener under an origin and
// returns its handle, or null when analytics is absent.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
    Object g(String origin, Object listener);
}
