// Stands in for Firebase Crashlytics' analytics event logger over an AnalyticsConnector (R8 name d_2; Crashlytics is not served).
package com.google.firebase.crashlytics.internal.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class d_2 {
    public final AnalyticsConnector a;

    public d_2(AnalyticsConnector connector) {
        this.a = connector;
    }
}
